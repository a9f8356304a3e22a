/*
 * Wraps a result sink: on query completion it sorts a non-null result in place with
 * CreateTimeComparator, logs the count, forwards the list (or null) to the wrapped sink if one is
 * set, then destroys the loader with id 9999 on the activity's LoaderManager.
 */
package app.picker;

import picker.MediaPickerHandler;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import v3.LogTag;

/**
 * 结果回调包装器
 */
public final class PickerResultCallback implements PickerResultSink {
    public final PickerResultSink callback;
    public final FragmentActivity activity;
    
    public PickerResultCallback(MediaPickerHandler callback, FragmentActivity activity) {
        this.callback = callback;
        this.activity = activity;
    }
    
    @Override
    public final void onQueryComplete(ArrayList<PickerInfo> result) {
        if (result != null) {
            // Sorting mutates the caller's list before it reaches the wrapped sink, so the sink
            // sees the sorted order.
            CollectionsKt.sortWith(result, new CreateTimeComparator());
            Log.d(LogTag.of(this), "媒体查询完成，结果: " + result.size() + " 项");
        } else {
            Log.d(LogTag.of(this), "媒体查询完成，但结果为空");
        }
        
        if (callback != null) {
            callback.onQueryComplete(result);
        }
        
        // 查询完成后销毁 Loader
        LoaderManager.getInstance(activity).destroyLoader(9999);
    }
}
