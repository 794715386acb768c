package com.briletia.board.article.data;

import com.briletia.board.R;
import com.briletia.board.vendor.data.Article;

import java.util.Arrays;
import java.util.List;

/**
 * The articles that the list shows.
 */
public final class ArticleRepository {

  private final List<Article> articles = Arrays.asList(
      new Article(R.drawable.article_1, "Red Board", "Warm tones for the hallway.",
          "A red board brings warmth to a hallway. Pin notes at eye level and keep the edges clear."),
      new Article(R.drawable.article_2, "Green Board", "A calm corner for plans.",
          "Green suits a study. Group the week's plans in columns and leave a strip for ideas."),
      new Article(R.drawable.article_3, "Blue Board", "Cool and tidy in the kitchen.",
          "A blue board keeps the kitchen tidy: recipes on the left, shopping lists on the right."),
      new Article(R.drawable.article_4, "Orange Board", "Bright reminders for the family.",
          "Orange catches the eye. Use it for reminders that the whole family should see."));

  public List<Article> getArticles() {
    return articles;
  }
}
