/*
 * Single-method callback that receives a changed keyboard height.
 */
package phonelogin.ui;

public interface KeyboardHeightCallback {
   void onHeightChanged(int height);
}
