package com.briletia.board.ui.activity;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.briletia.board.R;
import com.briletia.board.ResourceIds;
import com.briletia.board.article.data.ArticleRepository;
import com.briletia.board.article.presenter.ArticleListPresenter;
import com.briletia.board.article.view.ArticleListView;
import com.briletia.board.ui.article.ArticleAdapter;
import com.briletia.board.ui.viewholder.ArticleViewHolder;
import com.briletia.board.vendor.data.Article;
import com.briletia.board.vendor.font.FontFace;
import com.briletia.board.vendor.margin.FontApplier;
import com.mvp.core.base.BasePresenter;
import com.mvp.core.base.PresenterActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.parceler.Parcels;

public final class ArticlesActivity extends PresenterActivity implements ArticleListView {
    private HashMap<Integer, View> viewCache;

    private final ArticleAdapter articleAdapter = new ArticleAdapter(new ArrayList<Article>(), new ArticleViewHolder.ArticleClickListener() {
        @Override
        public void onArticleClick(Article article, Pair<View, String>... pairs) {
            final Intent intent = new Intent(getApplicationContext(), ArticleActivity.class);
            intent.putExtra("EXTRA_ARTICLE", Parcels.wrap(article));
            final ActivityOptionsCompat options =
                    ActivityOptionsCompat.makeSceneTransitionAnimation(
                            ArticlesActivity.this,
                            Arrays.copyOf(pairs, 1)
                    );
            startActivity(intent, options.toBundle());
        }
    });

    @Override
    public BasePresenter<ArticleListView> createPresenter() {
        return new ArticleListPresenter(new ArticleRepository());
    }

    @Override
    public void showArticles(List<Article> data) {
        articleAdapter.articles = data;
        articleAdapter.notifyDataSetChanged();
    }

    // Looks views up by id once and caches them.
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void showEmpty() {
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(ResourceIds.Id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                AppBarLayout appBarLayout = (AppBarLayout) findCachedViewById(ResourceIds.Id.appBarLayout);
                if ((recyclerView).canScrollVertically(-1)) {
                    appBarLayout.setElevation(getResources().getDimension(R.dimen.toolbar_elevation));
                } else {
                    appBarLayout.setElevation(0.0F);
                }

            }
        });
    }

    @Override
    public void onCreate(Bundle state) {
        this.setContentView(R.layout.activity_articles);
        super.onCreate(state);
        Toolbar toolbar = (Toolbar) findCachedViewById(ResourceIds.Id.toolbar);
        setSupportActionBar(toolbar);

        String fontPath = FontFace.ABHAYA_BOLD.path;

        int index = 0;

        for (int count = toolbar.getChildCount(); index < count; ++index) {
            View child = toolbar.getChildAt(index);
            if (child instanceof TextView) {
                FontApplier.apply((TextView) child, fontPath);
            }
        }
    }

    @Override
    public void showProgress() {
        final FrameLayout overlay = new FrameLayout(this);
        overlay.setBackgroundColor(Color.WHITE);
        overlay.setAlpha(1f);
        overlay.setLayoutParams(
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                )
        );
        final CoordinatorLayout coordinator = (CoordinatorLayout) findCachedViewById(ResourceIds.Id.coordinator);
        coordinator.addView(overlay);
        overlay.animate()
                .alpha(0f)
                .setDuration(600)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        coordinator.removeView(overlay);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
    }

    @Override
    public void hideProgress() {
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(ResourceIds.Id.recyclerView);
        recyclerView.setAdapter(articleAdapter);
    }
}
