/*
 * Shows a dialog for choosing between two learning modes and reports, when it closes, whether the
 * user asked to commit a change. get() stores the current mode in the arguments. onViewCreated
 * reads that mode, highlights it, and wires the mode views so that each tap updates curMode and
 * re-evaluates the commit button. The commit button sets isNeedCommit before dismissing. onDismiss
 * then hands that flag, not the chosen mode, to the listener registered through
 * setOnDismissListener.
 */
package com.cyvofen.main.activity.schedule.learnschedulepickup

import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.cyvofen.client.business.view.ThrottledClickListener
import com.cyvofen.main.view.LearningModeView
import com.veldetro.andriod.care.R

class LearningModeChangeDialog : DialogFragment() {

    companion object {
        private const val ARG_CUR_MODE = "cur_mode"

        @JvmStatic
        fun get(mode: Int): LearningModeChangeDialog {
            return LearningModeChangeDialog().apply {
                val bundle = Bundle().apply {
                    putInt(ARG_CUR_MODE, mode)
                }
                arguments = bundle
            }
        }
    }

    /**
     * Holds the currently selected mode, and stays null until onViewCreated seeds it from the
     * arguments.
     */
    private var curMode : Int? = null

    /**
     * Becomes true only through the commit button, so every other way of closing reports false.
     */
    private var isNeedCommit = false

    private var listener : OnDismissListener? = null

    /**
     * Looked up on every access, so it is null before the view exists or if the id is not a
     * LearningModeView.
     */
    private val newMode: LearningModeView?
        get() = view?.findViewById<View>(R.id.new_mode) as? LearningModeView

    private val oldMode: LearningModeView?
        get() = view?.findViewById<View>(R.id.old_mode) as? LearningModeView

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable((resources.getDrawable(R.drawable.bg_inset_common_dialog)))
        // Widens the window to full width with content height after the dialog is shown.
        val lp = dialog?.window?.attributes
        dialog?.window?.apply {
            if (lp != null) {
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            attributes = lp
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_learning_mode_change, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The default of -1 leaves neither mode selected or tagged, so the first tap on either
        // mode enables commit.
        val initCurMode = arguments!!.getInt(ARG_CUR_MODE, -1)
        curMode = initCurMode

        fun updateCommit() {
            view.findViewById<TextView>(R.id.commit_change)?.apply {
                // For example, starting from mode 1, tapping the old mode enables commit, and
                // tapping the new mode again disables it.
                isEnabled = (curMode != initCurMode)
            }
        }

        // mode 1 is the new learning mode, mode 0 the old one
        fun updateSelection(toMode : Int) {
            // Taps on the already selected mode change nothing.
            if (toMode != curMode) {
                newMode?.setIsSelected(toMode == 1)
                oldMode?.setIsSelected(toMode == 0)
                curMode = toMode
                updateCommit()
            }
        }

        newMode?.apply {
            setModeName(this@LearningModeChangeDialog.resources.getString(R.string.schedule_manager_pick_learning_mode_new))
            setModeDesc(this@LearningModeChangeDialog.resources.getString(R.string.schedule_manager_pick_dialog_mode_desc_new))
            setModeIcon(R.drawable.bg_mode_change_item_new)
            setIsSelected(initCurMode == 1)
            setOnClickListener {
                updateSelection(toMode = 1)
            }
        }

        oldMode?.apply {
            setModeName(this@LearningModeChangeDialog.resources.getString(R.string.schedule_manager_pick_learning_mode_old))
            setModeDesc(this@LearningModeChangeDialog.resources.getString(R.string.schedule_manager_pick_dialog_mode_desc_old))
            setModeIcon(R.drawable.bg_mode_change_item_old)
            setIsSelected(initCurMode == 0)
            setOnClickListener {
                updateSelection(toMode = 0)
            }
        }

        // The "current" tag marks the starting mode and does not follow later taps.
        newMode?.setCurTagVisible(initCurMode == 1)
        oldMode?.setCurTagVisible(initCurMode == 0)

        view.findViewById<ImageView>(R.id.close)?.setOnClickListener {
            dismiss()
        }

        view.findViewById<TextView>(R.id.commit_change)?.setOnClickListener(object :ThrottledClickListener() {
            override fun onClick(v: View?) {
                super.onClick(v)
                isNeedCommit = true
                dismiss() //会自动触发 onDismiss
            }
        })

        // Starts the button disabled, because curMode still equals the starting mode here.
        updateCommit()
    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        // Runs for every dismissal, including the close icon.
        listener?.onChange(isNeedCommit)
    }

    fun setOnDismissListener(l : OnDismissListener) {
        this.listener = l
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    public interface OnDismissListener {
        fun onChange(change: Boolean)
    }
}
