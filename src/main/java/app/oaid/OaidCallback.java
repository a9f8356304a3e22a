package app.oaid;

public interface OaidCallback {
    void onGetOaid(String oaid);
}
