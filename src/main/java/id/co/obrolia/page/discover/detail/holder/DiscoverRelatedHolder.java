/*
 * Shows one related article or video row. The fields are nullable because their binding uses
 * optional lookups, so a layout without an id leaves that field null. bindArticle and bindVideo
 * fill the same image, title, detail line and bookmark icon. They differ in where the title comes
 * from: the article uses its translation and the video uses its detail. bindVideo also shows the
 * play icon.
 */
package id.co.obrolia.page.discover.detail.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.google.android.youtube.player.YouTubeThumbnailView;

import id.co.obrolia.R;
import id.co.obrolia.base.BaseViewHolder;
import id.co.obrolia.helper.view.DateFormatter;
import id.co.obrolia.helper.view.ImageLoader;
import id.co.obrolia.page.discover.detail.model.DiscoverRelatedModel;

import org.apache.commons.lang3.StringUtils;

public class DiscoverRelatedHolder extends BaseViewHolder {

  /**
   * Optional lookups leave any of these null when the row's layout lacks that id.
   */
  @Nullable
  @BindView(R.id.item_discover)
  public ConstraintLayout discoverItem;
  @Nullable
  @BindView(R.id.image_article)
  public ImageView articleImage;
  @Nullable
  @BindView(R.id.text_article_title)
  public TextView articleTitleText;
  @Nullable
  @BindView(R.id.text_article_detail)
  public TextView articleDetailText;
  @Nullable
  @BindView(R.id.button_bookmark)
  public ImageButton bookmarkButton;
  @Nullable
  @BindView(R.id.image_play)
  public ImageView playImage;
  @Nullable
  @BindView(R.id.image_youtube)
  public YouTubeThumbnailView youTubeThumbnailImage;

  public DiscoverRelatedHolder(@NonNull View itemView) {
    super(itemView);
  }

  /**
   * Reads everything from getRelated(), so the related item must be set on the model before this
   * is called.
   */
  public void bindArticle(Context context, DiscoverRelatedModel discoverRelatedModel){

    ImageLoader.loadUrl(context, discoverRelatedModel.getRelated().getImage(), articleImage);

    // A missing article or an empty title clears the title, so a recycled row shows no old one.
    if (discoverRelatedModel.getRelated().getTranslation() != null){
      if (StringUtils.isNotEmpty(discoverRelatedModel.getRelated().getTranslation().getTitle())){
        articleTitleText.setText(discoverRelatedModel.getRelated().getTranslation().getTitle());
      } else {
        articleTitleText.setText("");
      }
    } else {
      articleTitleText.setText("");
    }

    // The detail line is written only when both the category and its translation exist; otherwise
    // the text keeps whatever the recycled row last showed.
    if (discoverRelatedModel.getRelated().getCategory() != null && discoverRelatedModel.getRelated().getCategory().getTranslation() != null){
      // For example, a category named Health with no published date gives "Health | ", keeping the
      // separator with nothing after it.
      String items = discoverRelatedModel.getRelated().getCategory().getTranslation().getName()+" | ";

      if (discoverRelatedModel.getRelated().getPublishedDate() != null){
        items += DateFormatter.formatDayMonth(discoverRelatedModel.getRelated().getPublishedDate());
      }
      articleDetailText.setText(items);
    }

    // The icon is set on every bind, red when bookmarked and grey outline when not, so a recycled
    // row always shows this model's state.
    if (discoverRelatedModel.isBookmark()){
      bookmarkButton.setImageResource(R.drawable.ic_bookmark_red_24dp);
    } else {
      bookmarkButton.setImageResource(R.drawable.ic_bookmark_border_grey_24dp);
    }
  }

  /**
   * Unlike bindArticle, the title comes from the related item's detail instead of its translation.
   */
  public void bindVideo(Context context, DiscoverRelatedModel discoverRelatedModel){
    // A missing video or an empty title clears the title, so a recycled row shows no old one.
    if (discoverRelatedModel.getRelated().getDetail() != null && StringUtils.isNotEmpty(discoverRelatedModel.getRelated().getDetail().getTitle())){
      articleTitleText.setText(discoverRelatedModel.getRelated().getDetail().getTitle());
    } else {
      articleTitleText.setText("");
    }

    ImageLoader.loadUrl(context, discoverRelatedModel.getRelated().getImage(), articleImage);

    if (discoverRelatedModel.getRelated().getCategory() != null && discoverRelatedModel.getRelated().getCategory().getTranslation() != null){
      String items = discoverRelatedModel.getRelated().getCategory().getTranslation().getName()+" | ";

      if (discoverRelatedModel.getRelated().getPublishedDate() != null){
        items += DateFormatter.formatDayMonth(discoverRelatedModel.getRelated().getPublishedDate());
      }
      articleDetailText.setText(items);
    }

    if (discoverRelatedModel.isBookmark()){
      bookmarkButton.setImageResource(R.drawable.ic_bookmark_red_24dp);
    } else {
      bookmarkButton.setImageResource(R.drawable.ic_bookmark_border_grey_24dp);
    }

    // Made visible on every video bind; nothing here hides it again.
    playImage.setVisibility(View.VISIBLE);
  }
}
