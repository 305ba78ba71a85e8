/*
 * Runs requests in viewModelScope and reports to the screen through the UIChange LiveData. The
 * three public launchers adapt their block to one private launch. launch shows the loading dialog,
 * runs the block and routes failures to error as ResponseThrowable. In every case it then hides
 * the dialog and calls complete. defUI is built lazily on first access.
 */
package com.dravevel.mvvm.base

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravevel.mvvm.event.Message
import com.dravevel.mvvm.network.IBaseResponse
import com.dravevel.mvvm.network.ResponseThrowable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {

    val defUI: UIChange by lazy { UIChange() }

    /**
     * 请求服务端统一结构的接口：成功时把 data 交给 success，失败（错误码或网络异常）交给 error
     */
    fun <T> launchOnlyresult(
        block: suspend CoroutineScope.() -> IBaseResponse<T>,
        success: (T) -> Unit,
        error: (ResponseThrowable) -> Unit = { defUI.toastEvent.postValue(it.errMsg) },
        complete: () -> Unit = {},
        isShowDialog: Boolean = true
    ): Job = launch({
        val response = block()
        // A non-success response becomes a ResponseThrowable, which launch catches and passes to
        // error. For example, code 500 with msg "busy" toasts "busy" under the default error.
        if (!response.isSuccess()) throw ResponseThrowable(response.code(), response.msg())
        success(response.data())
    }, error, complete, isShowDialog)

    /**
     * 请求不带统一结构的接口（如第三方接口），结果原样交给 success
     */
    fun <T> launchGoT(
        block: suspend CoroutineScope.() -> T,
        success: (T) -> Unit,
        error: (ResponseThrowable) -> Unit = { defUI.toastEvent.postValue(it.errMsg) },
        complete: () -> Unit = {},
        isShowDialog: Boolean = true
    ): Job = launch({ success(block()) }, error, complete, isShowDialog)

    fun launchGo(
        block: suspend CoroutineScope.() -> Unit,
        error: (ResponseThrowable) -> Unit = { defUI.toastEvent.postValue(it.errMsg) },
        complete: () -> Unit = {},
        isShowDialog: Boolean = true
    ): Job = launch(block, error, complete, isShowDialog)

    /**
     * 在主线程执行 block（Retrofit 的挂起接口自己切换线程）
     */
    private fun launch(
        block: suspend CoroutineScope.() -> Unit,
        error: (ResponseThrowable) -> Unit,
        complete: () -> Unit,
        isShowDialog: Boolean
    ): Job = viewModelScope.launch {
        // viewModelScope runs on the main dispatcher, so value can be set directly. "" leaves the
        // dialog's default tip in place.
        if (isShowDialog) defUI.showDialog.value = ""
        try {
            block()
        } catch (e: CancellationException) {
            // Cancellation is rethrown rather than reported, so clearing the ViewModel shows no
            // error; the finally block still runs.
            throw e
        } catch (e: ResponseThrowable) {
            error(e)
        } catch (e: Throwable) {
            // Any other throwable is wrapped with code ERROR, including one thrown by success. The
            // wrapper uses a fixed fallback text when the throwable has no message.
            error(ResponseThrowable(ResponseThrowable.ERROR, e.message ?: "网络连接失败", e))
        } finally {
            if (isShowDialog) defUI.dismissDialog.value = null
            complete()
        }
    }

    /**
     * 页面订阅的事件
     */
    inner class UIChange {
        val showDialog = MutableLiveData<String>()
        val dismissDialog = MutableLiveData<Void?>()
        val toastEvent = MutableLiveData<String>()
        val msgEvent = EventLiveData<Message>()
    }

    /**
     * postValue 逐条投递到主线程，连续发出的消息不会被合并丢失
     */
    class EventLiveData<T> : MutableLiveData<T>() {
        private val handler = Handler(Looper.getMainLooper())

        override fun postValue(value: T) {
            // Each value gets its own main-thread setValue, while the base postValue keeps only
            // the latest pending value.
            handler.post { setValue(value) }
        }
    }
}
