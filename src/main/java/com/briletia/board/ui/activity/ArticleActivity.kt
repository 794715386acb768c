/*
 * Shows one article on a screen with a collapsing toolbar. The article comes from the launching
 * intent and goes into an ArticlePresenter, which drives the screen through the ArticleView
 * methods. onCreate inflates the layout, then passes the start margins of the white block and the
 * description to the presenter. shrinkMarginsOnCollapse scales those margins while the app bar
 * scrolls. The title is loaded only after the shared-element enter transition ends, and it fades
 * in with showTitle; onBackPressed fades the header out and then finishes with the return
 * transition.
 */
package com.briletia.board.ui.activity

import android.animation.Animator
import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.support.annotation.DrawableRes
import android.support.design.widget.AppBarLayout
import android.support.design.widget.CollapsingToolbarLayout
import android.support.v7.widget.Toolbar
import android.transition.Transition
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.mvp.core.base.BasePresenter
import com.mvp.core.base.PresenterActivity
import com.briletia.board.R
import com.briletia.board.ResourceIds.Id
import com.briletia.board.article.presenter.ArticlePresenter
import com.briletia.board.article.view.ArticleView
import com.briletia.board.vendor.data.Article
import com.briletia.board.vendor.font.FontFace
import com.briletia.board.vendor.margin.Side
import com.briletia.board.vendor.margin.setScaledMargin
import org.parceler.Parcels

class ArticleActivity : PresenterActivity(), ArticleView {

    companion object {
        const val EXTRA_ARTICLE = "EXTRA_ARTICLE"
    }

    /**
     * The article is unwrapped with Parceler from the extra stored under EXTRA_ARTICLE, so the
     * launcher must put it there as a wrapped parcel.
     */
    override fun createPresenter(): BasePresenter<*>
        = ArticlePresenter(Parcels.unwrap<Article>(intent.getParcelableExtra(EXTRA_ARTICLE)))

    override fun shrinkMarginsOnCollapse(whiteMargin: Int, descriptionMargin: Int) {
        findViewById<AppBarLayout>(Id.appBarLayout).addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {

            // The offset is 0 when the bar is fully expanded and grows more negative as it
            // collapses. With height 760 and offset -250, fade is 1 - 250/500 = 0.5, so each
            // margin is drawn at half its scale; from offset -500 onward fade stays at 0.
            override fun onOffsetChanged(layout: AppBarLayout?, offset: Int) {
                // Share of the header that is still expanded, kept within [0, 1]
                val fade = (1 - Math.abs(offset) / (findViewById<View>(Id.appBarLayout).height - 260).toFloat()).coerceIn(0F, 1F)
                findViewById<View>(Id.llWhite).setScaledMargin(Side.START, whiteMargin, fade)
                findViewById<View>(Id.tvDescription).setScaledMargin(Side.START, descriptionMargin, fade)
                // Elevation is applied only at fade 0, so the bar casts a shadow only when
                // collapsed by this measure and stays flat otherwise.
                val elevation = if (fade == 0F) resources.getDimension(R.dimen.toolbar_elevation) else 0F
                findViewById<View>(Id.appBarLayout).setElevation(elevation)
            }
        })
    }

    /**
     * The title is upper-cased with the default locale before it reaches the collapsing toolbar.
     */
    override fun setTitle(title: String?)
            = findViewById<CollapsingToolbarLayout>(Id.collapsingToolbarLayout).setTitle(title.toString().toUpperCase())

    override fun setImageRes(@DrawableRes resId: Int)
            = findViewById<ImageView>(Id.ivPhoto).setImageResource(resId)

    override fun setDescription(description: String?)
            = findViewById<TextView>(Id.tvDescription).setText(description)

    /**
     * Up navigation goes through onBackPressed so both exits run the same fade-out, and it returns
     * true to mark the event handled.
     */
    override fun onSupportNavigateUp(): Boolean = true.apply { onBackPressed() }

    /**
     * Both the activity title and the collapsing-toolbar title are cleared before the fade so no
     * text shows during the exit transition.
     */
    override fun onBackPressed() {
        super.setTitle(null)
        findViewById<CollapsingToolbarLayout>(Id.collapsingToolbarLayout).setTitle(null)
        // Alphas are reset to 1 so the fade-out starts from fully visible, even if the 200 ms
        // fade-in of showTitle is still running.
        findViewById<View>(Id.toolbar).setAlpha(1F)
        findViewById<View>(Id.llWhite).setAlpha(1F)
        findViewById<View>(Id.tvDescription).setAlpha(1F)
        findViewById<View>(Id.toolbar).animate()
                .alpha(0F)
                .setDuration(180)
                .setListener(object : Animator.AnimatorListener {

                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationStart(animation: Animator) {}

                    // Only the toolbar fade finishes the activity; the other two fades share its
                    // 180 ms, so all three end together.
                    override fun onAnimationEnd(animation: Animator) {
                        finishAfterTransition()
                    }
                })
                .start()
        findViewById<View>(Id.llWhite).animate()
                .alpha(0F)
                .setDuration(180)
                .start()
        findViewById<View>(Id.tvDescription).animate()
                .alpha(0F)
                .setDuration(180)
                .start()
    }

    /**
     * The title is loaded on the presenter only after the shared-element enter transition ends, so
     * it does not appear while the shared views are still moving.
     */
    override fun loadTitleAfterTransition() {
        window.sharedElementEnterTransition.addListener(object : Transition.TransitionListener {

            override fun onTransitionPause(transition: Transition) {}
            override fun onTransitionResume(transition: Transition) {}
            override fun onTransitionCancel(transition: Transition) {}
            override fun onTransitionStart(transition: Transition) {}

            override fun onTransitionEnd(transition: Transition) {
                (presenter as ArticlePresenter).loadTitle()
            }
        })
    }

    /**
     * The three views start fully transparent and fade in together over 200 ms.
     */
    override fun showTitle() {
        findViewById<View>(Id.toolbar).setAlpha(0F)
        findViewById<View>(Id.llWhite).setAlpha(0F)
        findViewById<View>(Id.tvDescription).setAlpha(0F)
        findViewById<View>(Id.toolbar).animate()
                .alpha(1F)
                .setDuration(200)
                .start()
        findViewById<View>(Id.llWhite).animate()
                .alpha(1F)
                .setDuration(200)
                .start()
        findViewById<View>(Id.tvDescription).animate()
                .alpha(1F)
                .setDuration(200)
                .start()
    }

    /**
     * The same asset typeface is set for both states so the title keeps its font as the toolbar
     * collapses.
     */
    override fun setTitleFont() {
        val typeface = Typeface.createFromAsset(assets, FontFace.ABHAYA_BOLD.path)
        findViewById<CollapsingToolbarLayout>(Id.collapsingToolbarLayout).collapsedTitleTypeface = typeface
        findViewById<CollapsingToolbarLayout>(Id.collapsingToolbarLayout).expandedTitleTypeface = typeface
    }

    override fun setUpToolbar() {
        // super is used because this class overrides setTitle to write to the collapsing toolbar;
        // the activity title is emptied before the toolbar becomes the action bar.
        super.setTitle("")
        setSupportActionBar(findViewById<Toolbar>(Id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    @SuppressLint("PrivateResource")
    override fun tintBackArrow() {
        // SRC_ATOP recolours only the arrow's own pixels, which keeps its shape.
        getDrawable(R.drawable.abc_ic_ab_back_material)?.let {
            it.setColorFilter(resources.getColor(R.color.colorBlackText), PorterDuff.Mode.SRC_ATOP)
            supportActionBar?.setHomeAsUpIndicator(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is inflated before super.onCreate, and the margins read below are therefore
        // the values from the XML, taken before any scroll scaling.
        setContentView(R.layout.activity_article)
        super.onCreate(savedInstanceState)
        (presenter as ArticlePresenter).shrinkMarginsOnCollapse(
                (findViewById<View>(Id.llWhite).layoutParams as ViewGroup.MarginLayoutParams).marginStart,
                (findViewById<View>(Id.tvDescription).layoutParams as ViewGroup.MarginLayoutParams).marginStart)
    }
}
