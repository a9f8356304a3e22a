/*
 * Stand-in for Huawei's hmf tasks (not served): a finished task holding a result or an exception,
 * calling its listeners at once. Only the members the pay code calls.
 */
package com.huawei.hmf.tasks

fun interface OnSuccessListener<T> { fun onSuccess(result: T) }
fun interface OnFailureListener { fun onFailure(e: Exception) }

class Task<T> private constructor(private val value: T?, val exception: Exception?) {
    val isSuccessful: Boolean get() = exception == null
    val result: T get() = value ?: throw IllegalStateException("task failed", exception)

    fun addOnSuccessListener(listener: OnSuccessListener<T>): Task<T> {
        if (exception == null) listener.onSuccess(value as T)
        return this
    }

    fun addOnFailureListener(listener: OnFailureListener): Task<T> {
        exception?.let { listener.onFailure(it) }
        return this
    }

    companion object {
        fun <T> of(value: T): Task<T> = Task(value, null)
        fun <T> failed(e: Exception): Task<T> = Task(null, e)
    }
}
