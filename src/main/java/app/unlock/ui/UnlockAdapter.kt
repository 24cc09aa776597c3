/*
 * Shows ZenleRexModel items through a ListAdapter, which diffs each submitted list using
 * UnlockDiffCallback. Each row inflates view_holder_banana_style and binds its style's title,
 * first phrase and animation file.
 */
package app.unlock.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privovio.shaogaoinvoice.R
import ui.ViewHolderZenleRexBinding
import zenlerex.ZenleRexModel

/** The styles the unlock dialog shows: animation and title of each. */
class UnlockAdapter : ListAdapter<ZenleRexModel, UnlockAdapter.UnlockViewHolder>(UnlockDiffCallback) {

    class UnlockViewHolder(val binding: ViewHolderZenleRexBinding) : RecyclerView.ViewHolder(binding.root)

    object UnlockDiffCallback : DiffUtil.ItemCallback<ZenleRexModel>() {
        /**
         * Rows are matched by style, so a new item with the same style updates the existing row.
         * Contents are compared with equals, so an unchanged row is not rebound.
         */
        override fun areItemsTheSame(oldItem: ZenleRexModel, newItem: ZenleRexModel) = oldItem.style == newItem.style
        override fun areContentsTheSame(oldItem: ZenleRexModel, newItem: ZenleRexModel) = oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnlockViewHolder {
        // attachToRoot is false so that RecyclerView attaches the row itself. Each findViewById
        // result is forced non-null, so a layout missing any of these ids throws.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_banana_style, parent, false)
        return UnlockViewHolder(
            ViewHolderZenleRexBinding(
                view as androidx.constraintlayout.widget.ConstraintLayout,
                view.findViewById<androidx.cardview.widget.CardView>(R.id.vh_style_stage_content_cv)!!,
                view.findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.vh_style_stage_content_iv)!!,
                view.findViewById<android.widget.TextView>(R.id.vh_style_stage_content_tv_msg)!!,
                view.findViewById<android.widget.TextView>(R.id.vh_style_stage_content_tv_name)!!,
            )
        )
    }

    override fun onBindViewHolder(holder: UnlockViewHolder, position: Int) {
        val style = getItem(position).style
        holder.binding.vhStyleStageContentTvName.text = style.title
        // Every style needs at least one phrase; an empty phrases list throws
        // IndexOutOfBoundsException.
        holder.binding.vhStyleStageContentTvMsg.text = style.phrases[0]
        // The String overload loads the Lottie file from assets by that name.
        holder.binding.vhStyleStageContentIv.setAnimation(style.zipFileName)
    }
}
