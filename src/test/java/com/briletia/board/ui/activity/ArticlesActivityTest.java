package com.briletia.board.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.briletia.board.R;
import com.briletia.board.article.data.ArticleRepository;
import com.briletia.board.article.presenter.ArticlePresenter;
import com.briletia.board.vendor.data.Article;
import com.briletia.board.vendor.margin.Side;
import com.briletia.board.vendor.margin.ViewMarginsKt;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ArticlesActivityTest {
  private final List<Article> articles = new ArticleRepository().getArticles();

  private static RecyclerView.ViewHolder row(ArticlesActivity activity, int position) {
    RecyclerView list = activity.findViewById(R.id.recyclerView);
    return list.findViewHolderForAdapterPosition(position);
  }

  @Test
  public void listShowsRepositoryArticlesInAlternatingRows() {
    ArticlesActivity activity = Robolectric.setupActivity(ArticlesActivity.class);
    RecyclerView list = activity.findViewById(R.id.recyclerView);

    assertEquals(articles.size(), list.getAdapter().getItemCount());
    for (int position = 0; position < articles.size(); position++) {
      assertEquals(position % 2 == 0 ? R.layout.item_article_odd : R.layout.item_article_even,
          list.getAdapter().getItemViewType(position));
    }
    for (int position = 0; position < 2; position++) {
      View row = row(activity, position).itemView;
      assertEquals(articles.get(position).getTitle(), ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
      assertEquals(articles.get(position).getShortDescription(),
          ((TextView) row.findViewById(R.id.tvDescription)).getText().toString());
    }
  }

  @Test
  public void tapOnRowOpensThatArticleWithItsPhotoShared() {
    ArticlesActivity activity = Robolectric.setupActivity(ArticlesActivity.class);

    row(activity, 1).itemView.performClick();

    ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(ArticleActivity.class.getName(), next.intent.getComponent().getClassName());
    assertEquals(articles.get(1), Parcels.unwrap(next.intent.getParcelableExtra(ArticleActivity.EXTRA_ARTICLE)));
    assertNotNull(next.options);
  }

  @Test
  public void articleScreenShowsArticleThenTitleAndFadesOutOnBack() {
    Article article = articles.get(2);
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleActivity.class)
        .putExtra(ArticleActivity.EXTRA_ARTICLE, Parcels.wrap(article));
    ArticleActivity activity = Robolectric.buildActivity(ArticleActivity.class, intent).setup().get();

    assertEquals(article.getDescription(), ((TextView) activity.findViewById(R.id.tvDescription)).getText().toString());
    ImageView photo = activity.findViewById(R.id.ivPhoto);
    assertEquals(article.getDrawableRes(), shadowOf(photo.getDrawable()).getCreatedFromResId());

    ((ArticlePresenter) activity.presenter).loadTitle();
    CollapsingToolbarLayout header = activity.findViewById(R.id.collapsingToolbarLayout);
    assertEquals(article.getTitle().toUpperCase(), header.getTitle().toString());

    activity.onBackPressed();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    assertTrue(activity.isFinishing());
  }

  @Test
  public void scaledMarginTruncatesAndRefusesNegativeResult() {
    View view = new View(RuntimeEnvironment.getApplication());
    ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(10, 10);
    view.setLayoutParams(params);

    ViewMarginsKt.setScaledMargin(view, Side.START, 10, 0.25f);
    assertEquals(2, params.getMarginStart());
    ViewMarginsKt.setScaledMargin(view, Side.START, 10, -1f);
    assertEquals(2, params.getMarginStart());
    ViewMarginsKt.setScaledMargin(view, Side.START, 10, 0f);
    assertEquals(0, params.getMarginStart());
    ViewMarginsKt.setScaledMargin(view, Side.TOP, 10, 1.5f);
    assertEquals(15, params.topMargin);
  }
}
