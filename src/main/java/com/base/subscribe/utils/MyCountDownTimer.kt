/*
 * Wraps Android's CountDownTimer so that a fixed duration can be restarted, reporting start, each
 * tick and finish to one callback. Each start cancels any running timer, reloads mAllTimes from
 * mTimes, and then either finishes at once or builds a new platform timer whose ticks update
 * mAllTimes.
 */
package com.base.subscribe.utils

import android.os.CountDownTimer
import androidx.annotation.Keep

/**
 * 倒计时器
 * 属性 mTimes 倒计时毫秒值
 * 属性 mIntervalTime 间隔毫秒值
 */
@Keep
class MyCountDownTimer constructor(private var mTimes: Long,
                                   private var mIntervalTime: Long = 1000) {
    private var mTimer: CountDownTimer? = null
    /**
     * 回调
     */
    internal var mCallBack: OnTimerCallBack? = null

    private var mAllTimes: Long = 0
    private var mIsStart = false
    internal var mIsRunning = false
        private set
    fun isRunning() = mIsRunning

    /**
     * 倒计时结束广播
     */
    internal fun finishCountDown() {
        // The callback fires before the flags clear, so isRunning() still reads true inside
        // onFinish after a running countdown.
        mCallBack?.onFinish()
        mIsRunning.run {
            mIsStart = false
            mIsRunning = false
        }
    }

    /**
     * 重置
     */
    private fun reset() {
        mAllTimes = 0
    }

    /**
     * 取消计时
     */
    fun cancel() {
        // Cancelling sends no onFinish to the callback.
        mTimer?.cancel()
        mIsStart = false
        mTimer = null
    }

    /**
     * 开始倒计时
     *
     * @param callBack 执行回调
     */
    fun start(callBack: OnTimerCallBack?) {
        // The previous platform timer is stopped first so that two timers never feed the same
        // callback.
        mTimer?.run { cancel() }
        reset()
        mAllTimes = mTimes
        mCallBack = callBack
        mIsStart = true
        // Zero or negative durations skip onStart and the platform timer, and report finish
        // immediately.
        if (mAllTimes <= 0) {
            finishCountDown()
            return
        }
        callBack?.onStart(mAllTimes)
        mIsRunning = true
        // The run is half an interval longer than mAllTimes; for example, 3000 ms at a 1000 ms
        // interval runs for about 3500 ms.
        mTimer = object : CountDownTimer((mAllTimes + mIntervalTime / 2), mIntervalTime) {
            override fun onTick(millisUntilFinished: Long) {
                mAllTimes = millisUntilFinished
                mCallBack?.onTick(mAllTimes)
            }

            override fun onFinish() {
                finishCountDown()
            }
        }
        mTimer?.start()
    }

    /** Starts with only a finish action. */
    fun start(onFinish: () -> Unit) = start(object : DefaultTimerCallBack() {
        override fun onTick(times: Long) {}
        override fun onFinish() = onFinish.invoke()
    })

    /**
     * 计时回调
     */
    @Keep
    interface OnTimerCallBack {
        fun onTick(times: Long) // 回调 剩余毫秒值
        //回调 开始毫秒值
        fun onStart(startTimes: Long)

        //回调 完成
        fun onFinish()
    }

    @Keep
    abstract class DefaultTimerCallBack : OnTimerCallBack {
        override fun onStart(startTimes: Long) {}

    }
}
