/*
 * Checks the two mascot card adapters, BananaAdapter for growth stages and StyleAdapter for
 * styles, by creating and binding view holders by hand without a RecyclerView. Each test builds a
 * list of ZenleRexModel, binds one card per model, and reads each card's texts, alpha and ">"
 * view. It then clicks a card to see which model reaches the adapter's callback. The launched
 * launcher only supplies the parent's context, and Koin is stopped after each test.
 */
package com.privovio.shaogaoinvoice

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.banana.ui.BananaAdapter
import app.banana.ui.StyleAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import zenlerex.ZenleRex
import zenlerex.ZenleRexModel

/**
 * The growth-stage and style cards: which unlock hint each style shows, locked cards dimmed, the
 * last growth stage without its ">" and a tap handing the card's model on.
 */
@RunWith(RobolectricTestRunner::class)
class MascotListsTest {

    @After
    fun stop() = stopKoin()

    /**
     * Used only as the parent for inflating cards. It is built on a launched activity, so
     * inflation gets an activity context.
     */
    private val parent = FrameLayout(StartExampleTest.launchLauncher())

    /** Binds every model and returns each card's view. */
    @Suppress("UNCHECKED_CAST")
    private fun bind(adapter: RecyclerView.Adapter<*>, models: List<ZenleRexModel>): List<View> {
        (adapter as ListAdapter<ZenleRexModel, *>).submitList(models)
        // On a first submission ListAdapter takes the list at once, so bindViewHolder can read
        // position i without waiting for a diff. The adapter is then retyped so createViewHolder
        // and bindViewHolder can be called directly.
        val typed = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // View type 0 is passed for every card, so each adapter is driven as if it had a single
        // view type.
        return models.indices.map { i -> typed.createViewHolder(parent, 0).also { typed.bindViewHolder(it, i) }.itemView }
    }

    /**
     * The !! fails the test at once if a card lacks the view with that id.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun growthStagesShowTheirHintDimTheLockedOnesAndHandOnATappedCard() {
        val tapped = mutableListOf<ZenleRexModel>()
        // In both tests, a card whose third argument is true is dimmed to 0.35 and one with false
        // keeps alpha 1.
        val models = listOf(
            ZenleRexModel(ZenleRex.BANANA01, 0, false, true),
            ZenleRexModel(ZenleRex.BANANA03, 5, true, false),
            ZenleRexModel(ZenleRex.BANANA05, 15, true, false),
        )
        // The callback records each model it receives; the trailing Unit gives the lambda the
        // return type the adapter takes.
        val cards = bind(BananaAdapter { tapped.add(it); Unit }, models)

        assertEquals("囂之誕生", cards[0].text(R.id.vh_growth_stage_content_tv_name))
        assertEquals("初始角色", cards[0].text(R.id.vh_growth_stage_content_tv_msg))
        assertEquals("分享到 Instagram 解鎖", cards[1].text(R.id.vh_growth_stage_content_tv_msg))
        // The BANANA05 card shows its invoice count, 15, while BANANA03 shows a share hint
        // whatever its count.
        assertEquals("累積 15 張發票", cards[2].text(R.id.vh_growth_stage_content_tv_msg))
        assertEquals(View.VISIBLE, cards[0].findViewById<View>(R.id.vh_growth_stage_content_tv_greater_than)!!.visibility)
        // The ">" is visible on the first card and hidden on the BANANA05 card, the last one here.
        assertEquals(View.GONE, cards[2].findViewById<View>(R.id.vh_growth_stage_content_tv_greater_than)!!.visibility)
        assertEquals(1f, cards[0].findViewById<View>(R.id.vh_growth_stage_content_cv)!!.alpha)
        assertEquals(0.35f, cards[1].findViewById<View>(R.id.vh_growth_stage_content_cv)!!.alpha)

        // Even a dimmed card hands its model on when clicked; assertSame checks it is the same
        // object.
        cards[1].findViewById<View>(R.id.vh_growth_stage_content_cv)!!.performClick()
        assertSame(models[1], tapped.single())
    }

    @Test
    fun stylesShowTheShareOrRatingThatUnlocksThemElseTheirInvoices() {
        val tapped = mutableListOf<ZenleRexModel>()
        val styles = listOf(ZenleRex.BANANA06, ZenleRex.BANANA07, ZenleRex.BANANA08, ZenleRex.BANANA10, ZenleRex.BANANA13)
        // Counts run from 20 to 24 and only the first card has a false third argument. So the
        // BANANA07 card, second in the list, shows its count of 21.
        val models = styles.mapIndexed { i, style -> ZenleRexModel(style, 20 + i, i > 0, false) }
        val cards = bind(StyleAdapter { tapped.add(it); Unit }, models)

        // Each style keeps its own hint: BANANA06 a rating, BANANA08, BANANA10 and BANANA13 a
        // share, and BANANA07 its invoice count.
        assertEquals(
            listOf("給我們評分解鎖", "累積 21 張發票", "分享到 Facebook 解鎖", "分享到 LINE 解鎖", "分享到 Instagram 解鎖"),
            cards.map { it.text(R.id.vh_style_stage_content_tv_msg) },
        )
        // Only the first card keeps alpha 1; the four with a true third argument are dimmed.
        assertEquals(listOf(1f, 0.35f, 0.35f, 0.35f, 0.35f), cards.map { it.findViewById<View>(R.id.vh_style_stage_content_cv)!!.alpha })
        cards[4].findViewById<View>(R.id.vh_style_stage_content_cv)!!.performClick()
        assertSame(models[4], tapped.single())
    }
}
