package com.talrivel.cartoon.ui.dialog

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.SizeUtils
import com.talrivel.cartoon.R
import com.talrivel.cartoon.http.Constant

/**
 * The defaults give the no-argument constructor the fragment manager restores it with (after a
 * rotation or process death). A restored dialog has lost its callbacks: its cancel button only
 * closes it and its confirm button does nothing; the screen that showed it shows a new one.
 */
class UpdataDialog(
    var listener: View.OnClickListener = View.OnClickListener { },
    var canclelistener: View.OnClickListener = View.OnClickListener { },
    isMust: Boolean = false
) : DialogFragment() {
    /**
     * Same key the framework uses, so dialog state saved by the base class is found again on
     * restore.
     */
    private val SAVED_DIALOG_STATE_TAG = "android:savedDialogState"
    private lateinit var rootView: View
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Clearing the flag makes the base onActivityCreated skip its own dialog wiring; the lines
        // below redo that wiring here.
        val showsDialog: Boolean = this.getShowsDialog()
        if (showsDialog) {
            this.setShowsDialog(false)
        }
        super.onActivityCreated(savedInstanceState)
        // Restored so the fragment still shows as a dialog when started.
        this.setShowsDialog(true)
        val decorView = this.getView()
        if (decorView != null) {
            // The fragment library has already made the view the dialog's content when it was
            // created; setting it again replaces it with itself.
            this.getDialog()!!.setContentView(decorView)
        }

        val host = this.getActivity()
        if (host != null) {
            this.getDialog()!!.setOwnerActivity(host)
        }

        if (savedInstanceState != null) {
            val dialogState = savedInstanceState.getBundle(SAVED_DIALOG_STATE_TAG)
            if (dialogState != null) {
                this.getDialog()!!.onRestoreInstanceState(dialogState)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Until this runs, rootView is unset and setNowText throws.
        rootView =
            inflater.inflate(R.layout.layout_update_dialog, container)
        init()
        return rootView
    }

    fun setNowText(text: String) {
       rootView.findViewById<TextView>(R.id.tv_confirm).text =text
    }

    private fun init() {

        rootView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener(listener)

        // The cancel callback runs before the dismiss; the confirm listener closes nothing itself.
        rootView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            canclelistener.onClick(it)
            dismiss()
        }
        val tvContent = rootView.findViewById<TextView>(R.id.tv_content)
        // With no app info (a process restarted under the restored dialog) or no upgrade info the
        // layout's own texts stay.
        Constant.appinfo?.upgrade?.apply {
            tvContent.text = updateDesc
            rootView.findViewById<TextView>(R.id.tv_title).text = updateTitle
            rootView.findViewById<TextView>(R.id.tv_cancel).text = if (isMust) "取消" else "跳过"
        }

        // Lets a long description scroll inside the fixed-height window.
        tvContent.movementMethod = ScrollingMovementMethod()
        dialog!!.setCancelable(false)
        dialog!!.setCanceledOnTouchOutside(false)
        // Swallow the back key so the dialog can only be closed through its buttons
        dialog!!.setOnKeyListener { dialog, keyCode, event ->
            keyCode == KeyEvent.KEYCODE_BACK
        }
    }


    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        if (window != null) {
            val params: WindowManager.LayoutParams = window.attributes

            params.gravity = Gravity.CENTER
            activity!!.windowManager.defaultDisplay
            // Fixed 236 by 171 dp, set in onStart when the window exists.
            params.width = SizeUtils.dp2px(236f)
            params.height = SizeUtils.dp2px(171f)
            window.setBackgroundDrawableResource(R.drawable._xpopup_round3_bg)
            window.attributes = params
        }
    }


}
