package app.picker;

import java.util.ArrayList;

/**
 * 媒体查询完成后的回调接口
 */
public interface PickerResultSink {
    /**
     * 媒体查询完成时调用
     * 
     * @param result 查询到的媒体列表，可能为 null
     */
    void onQueryComplete(ArrayList<PickerInfo> result);
}
