/*
 * Parses mention tokens written as a marker (@, # or ##) followed by a bracketed name|id pair,
 * such as @[Ann|u1], and turns them into display text. The TextView, EditText and String helpers
 * each gate on containsMentions, then scan the original text with the same pattern and replace
 * each token with its MentionModel's getDisplay text. The view helpers then colour that display
 * text with ClickableSpans. setHighlightTextSearch adds background spans on top of the view's
 * current text, so handleMentionClick calls it only after setting the mention text.
 */
package com.peldavik.chat.app.misc

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

import com.peldavik.chat.R
import com.peldavik.chat.domain.MentionModel
import com.peldavik.chat.domain.MentionType

import app.format.orDefault

import app.ui.getColorValue

import java.util.regex.Pattern

import timber.log.Timber

/**
 *
 * Data Util
 *
 * required :
 *
 * [containsMentions]
 *
 * [getRawMessage]
 *
 * [setHighlightTextSearch]
 *
 * [handleMentionRender]
 *
 * [handleMentionClick]
 *
 * [handleMentionToText]
 *
 */

fun String?.containsMentions(): Boolean {
  // Null or empty input is false, and a regex failure is also reported as false rather than
  // thrown.
  return if (this.isNullOrEmpty()) {
    false
  } else {
    try {
      val pattern = Pattern.compile("(@|#|##)(\\[.*?\\])")
      val matcher = pattern.matcher(this.toString())
      // Returns true on the first bracketed token after a marker, so "hi @[Ann|u1]" is true and
      // "hi @Ann" is false.
      while (matcher.find()) {
        val first = matcher.group(1)
        if (first?.isNotEmpty() == true) {
          return true
        }
      }
      false
    } catch (e: Exception) {
      false
    }
  }
}

fun String.getRawMessage(mentions: List<MentionModel>): String {
  val regex = Regex("(" + MentionType.User.rawField + "|" + MentionType.Text.rawField + "|" +
      MentionType.Voice.rawField + ")([\\w\\-]+)")
  // Empty mentions return the text unchanged.
  var rawMessage = this.toString()

  // the replaced result is kept and returned
  for (mention in mentions) {
    // Each pass replaces every match in the current text with this mention's getRawFieldMention
    // text, and the next pass works on that result.
    rawMessage = regex.replace(rawMessage, mention.getRawFieldMention())
  }

  return rawMessage
}

fun TextView.handleMentionClick(userForMention: Map<String,String>? = emptyMap(),
                       mentionsEnabled: Boolean,
                       @ColorInt mentionColor: Int,
                       onClicked: ((MentionModel) -> Unit)? = null,
                       keyword: String? = "",
                       @ColorRes hexCode: Int? = 0
) {
  // Returns only when there is no token and mentions are disabled, so enabled mentions still get a
  // LinkMovementMethod on plain text.
  if (!this.text.toString().containsMentions() && !mentionsEnabled) return
  try {
    val mentions: MutableMap<String, MentionModel> = mutableMapOf()
    val pattern = Pattern.compile("(@|#|##)(\\[.*?\\])")
    var mentionUpdated = (this.text as CharSequence)
    // The matcher scans the original text while replacements go into mentionUpdated, so match
    // positions never shift.
    val matcher = pattern.matcher(this.text)

    while (matcher.find()) {
      val tag = (matcher.group(1).isNullOrEmpty())
      if (tag) continue
      else {
        val data = (matcher.group(2).isNullOrEmpty())
        if (data) continue
      }

      val type = when (matcher.group(1)) {
        "#" -> MentionType.Text
        "##" -> MentionType.Voice
        else -> MentionType.User
      }
      // "[Ann|u1]" becomes "Ann|u1" and splits to ["Ann", "u1"]; tokens without "|" are left as
      // typed.
      val raw = matcher.group(2)?.replace("[", "")?.replace("]", "")
      if (raw?.contains("|") == true) {
        val index = raw.split("|")
        var userId: String? = null
        userForMention?.keys?.forEach {
          if (it == index[1]) userId = it
        }

        // The name comes from the map when it holds this id, otherwise from the token itself.
        val name = (if (userId != null) userForMention?.get(userId) else null) ?: index[0]

        val data = MentionModel(id = index[1], name = name, type = type)

        // String.replace swaps every occurrence of this exact token, not just the current match.
        mentionUpdated = mentionUpdated.toString().replace(matcher.group(), data.getDisplay())

        // Keyed by id, so repeated mentions of one id give one entry and one span pass.
        mentions[data.id] = data
      }
    }

    val spannable = SpannableStringBuilder(mentionUpdated)

    for (mention in mentions.values) {
      var indexTag = mentionUpdated.indexOf(mention.getDisplay(), 0)
      // Every occurrence of the display text is spanned, and each search resumes one character
      // past the previous hit.
      while (indexTag >= 0) {
        val clickableSpan = object : ClickableSpan(){
          override fun onClick(widget: View) {
            onClicked?.invoke(mention)
          }

          override fun updateDrawState(ds: TextPaint) {
            ds.apply {
              color = mentionColor
            }
          }
        }

        spannable.setSpan(
            clickableSpan,
            indexTag,
            indexTag + mention.getDisplay().length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        indexTag = mentionUpdated.indexOf(mention.getDisplay(), indexTag + 1)
      }
    }

    this.text = SpannableStringBuilder.valueOf(spannable)

    // Runs after the text is set because the highlight helper copies this.text, keeping the
    // mention spans.
    if (!keyword.isNullOrEmpty() && hexCode != null) setHighlightTextSearch(keyword, hexCode)

    this.movementMethod = LinkMovementMethod.getInstance()
  } catch (e: Exception) {
    // On failure the error is logged; the text stays as it was unless it had already been
    // replaced.
    Timber.e(e)
  }
}

fun TextView.setHighlightTextSearch(query: String, @ColorRes bgColor: Int
) {
  val text = this.text
  // The builder copies text and its spans, so indices found in this.text line up with it.
  val builder = SpannableStringBuilder(text)

  // the query is matched as plain text, not as a regular expression
  val pattern = Pattern.compile(Pattern.quote(query.trim()), Pattern.CASE_INSENSITIVE)

  val matcher = pattern.matcher(this.text)

  while (matcher.find()) {
    // A new span is created for each match; reusing one span object would move it instead of
    // adding another.
    val highlight = BackgroundColorSpan(
        context.getColorValue(bgColor.orDefault(R.color.blue_41c2ff_opacity_20)))

    builder.setSpan(highlight, matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE)
  }

  this.text = builder
}

fun EditText.handleMentionRender(userForMention: Map<String,String>, @ColorInt mentionColor: Int) {
  if(!this.text.toString().containsMentions()){
    // Reassigning the same text keeps what the user typed and returns before any parsing.
    this.text = this.text
  return
  }
  try{
    val spannable = SpannableStringBuilder.valueOf("")
    val mentionNoHex : MutableMap<String, MentionModel> = mutableMapOf()
    val pattern = Pattern.compile("(@|#|##)(\\[.*?\\])")
    var mentionNoHexUpdated = this.text.toString()
    val matcher = pattern.matcher(this.text)

    while (matcher.find()) {
      if (matcher.group(1).isNullOrEmpty()) continue
      else if (matcher.group(2).isNullOrEmpty()) continue

      val type = when (matcher.group(1)) {
        "#" -> MentionType.Text
        "##" -> MentionType.Voice
        else -> MentionType.User
      }

      val raw = matcher.group(2)?.replace("[", "")?.replace("]", "")

      if (raw?.contains("|") == true) {
        val index = raw.split("|")
        var userId: String? = null
        (userForMention.keys).forEach {
          if (it == index[1]) userId = it
        }

        // As in handleMentionClick, the map name wins and the token's own name is the fallback.
        val name = (if (userId != null) userForMention[userId] else null) ?: index[0]

        val data = MentionModel(id = index[1], name = name, type = type)

        mentionNoHexUpdated = mentionNoHexUpdated.replace(matcher.group(), data.getDisplay())

        mentionNoHex[data.id] = data
      }
    }

    val toBeEditedSpannable = SpannableString(mentionNoHexUpdated)

    for (model in mentionNoHex.values) {
      // The span covers the first occurrence of the mention's display text. If it is absent,
      // indexOf gives -1 and setSpan throws.
      val indexTag = mentionNoHexUpdated.indexOf(model.getDisplay(), 0)

      val clickableSpan = object : ClickableSpan() {
        // Spans here only colour mentions; clicks do nothing in the editor.
        override fun onClick(widget: View) {}
        override fun updateDrawState(ds: TextPaint) {
          ds.apply {
            color = mentionColor
          }
        }
      }
      toBeEditedSpannable.setSpan(clickableSpan, indexTag, indexTag + model.getDisplay().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    this.text = SpannableStringBuilder.valueOf(toBeEditedSpannable)
    this.movementMethod = LinkMovementMethod.getInstance()
  }catch (e: Exception){
    // Any failure, including the -1 index case, leaves the typed text in place.
    this.text = this.text
  }
}

/**
 * Produces plain display text with no spans or lookups: names always come from the token.
 */
fun String.handleMentionToText(): String {
  if(!this.containsMentions()){
    return this
  }
  else{
    try {
      val mention : MutableMap<String, MentionModel> = mutableMapOf()
      val pattern = Pattern.compile("(@|#|##)(\\[.*?\\])")
      var str = this
      val matcher = pattern.matcher(str)

      while (matcher.find()) {
        if (matcher.group(1).isNullOrEmpty()) continue else if (matcher.group(2).isNullOrEmpty()) continue

        val type = when (matcher.group(1)) {
          "#" -> MentionType.Text
          "##" -> MentionType.Voice
          else -> MentionType.User
        }

        val raw = matcher.group(2)?.replace("[", "")?.replace("]", "")
        if (raw?.contains("|") == true) {
          val index = raw.split("|")
          val data = MentionModel(id = index[1], name = index[0], type = type)

          str = str.replace(matcher.group(), data.getDisplay())
          mention[data.id] = data
        }
      }
     return str.toString()
    } catch (e: Exception) {
      // After logging, the caller gets the original string back.
      Timber.e(e)
    }
    return this
  }

}
