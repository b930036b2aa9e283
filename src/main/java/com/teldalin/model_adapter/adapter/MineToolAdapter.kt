/*
 * Binds a fixed list of tool rows, taken from getMineToolList() when the adapter is built, into
 * SuperTextView items, and routes each row's click by its tool text. Every bind sets the left
 * text, a fixed text colour and a right arrow. The left icon is set only when the constructor flag
 * is true. A click navigates by route, starts an activity or shows a timed wait dialog. Tool text
 * that no branch matches does nothing on click.
 */
package com.teldalin.model_adapter.adapter

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.allen.library.SuperTextView
import com.zaltabex.libbasecoreui.ui.CustomerServiceActivity
import com.zaltabex.libbasecoreui.ui.FeedBackActivity
import com.zaltabex.libbasecoreui.utils.JumpActivityUtils
import com.teldalin.custom.adapter.find_id.RVBaseAdapter
import com.teldalin.custom.adapter.find_id.RVBaseViewHolder
import com.teldalin.model_adapter.entity.MineToolEntity
import com.teldalin.model_adapter.entity.getMineToolList
import com.kongzue.dialogx.dialogs.WaitDialog
import com.moudle.lib_model_adapter.R

class MineToolAdapter(private val context: Context, mIsLeftIcon: Boolean) :
    RVBaseAdapter<MineToolEntity>(getMineToolList()) {

    /**
     * Fixed for the adapter's lifetime, so either every row gets its entity's image or none does.
     */
    private val mLeftIcon = mIsLeftIcon // 是否显示左侧icon

    /**
     * Color.parseColor parses this on each bind, so it must stay in a form that call accepts, such
     * as #RRGGBB.
     */
    private val mTextColor = "#4F4E4E" //默认字体颜色

    override fun convert(
        holder: RVBaseViewHolder,
        mList: MutableList<MineToolEntity>,
        t: MineToolEntity,
        position: Int
    ) {
        val view = holder.itemView.findViewById<SuperTextView>(R.id.stv_adapter)
        if (mLeftIcon) {
            view.setLeftIcon(t.image) // 设置左侧icon
        }

        view.setLeftString(t.tool) // 设置左侧文字
        view.setLeftTextColor(Color.parseColor(mTextColor))
        view.setRightIcon(R.drawable.ic_adapter_mine_into) // 设置右侧icon
        // The listener is registered again on each bind and captures this row's entity t, so the
        // click acts on the entity bound most recently.
        holder.setOnItemClickListener(R.id.stv_adapter, View.OnClickListener {
            // Matching uses the exact display text, so if an entity's tool text changes without a
            // matching change here, clicking that row does nothing.
            when (t.tool) {
                "隐私设置" -> {
                    // 隐私设置
                    ARouter.getInstance().build("/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY")
                        .navigation()
                } "意见反馈" -> {

                    JumpActivityUtils.goNormalActivity(context,
                        FeedBackActivity::class.java)

                } "联系我们" -> {
                    // 联系我们
                    CustomerServiceActivity.start(context)

                } "清除缓存" -> {
                    // 清理缓存
                    showCommTipDialog()
                } "关于我们" -> {
                    JumpActivityUtils.goAboutUsActivity(context)
                }
            }
        })
    }

    override fun bindLayoutId(): Int = R.layout.adapter_rv_mine

    /**
     * This overload is overridden with an empty body, and all row binding happens in the
     * four-argument convert above.
     */
    override fun convert(holder: RVBaseViewHolder) {
    }


    private fun  showCommTipDialog(){
        WaitDialog.show("Please Wait!");
        // Posting through a Handler on the main looper runs the dismiss on the UI thread 2000 ms
        // later, whatever thread called this.
        Handler(Looper.getMainLooper()).postDelayed({ WaitDialog.dismiss() }, 2000)
    }
}
