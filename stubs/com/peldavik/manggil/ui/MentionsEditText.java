// Stand-in for the mention library's MentionsEditText (a renamed fork of a mention widget), which no
// registry serves. Only the members the app calls.
package com.peldavik.manggil.ui;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.peldavik.manggil.mention.MentionSpanConfig;
import com.peldavik.manggil.mention.Mentionable;
import com.peldavik.manggil.suggestions.interfaces.SuggestionsVisibilityManager;
import com.peldavik.manggil.tokenization.MentionTokenizer;
import com.peldavik.manggil.tokenization.QueryToken;
import com.peldavik.manggil.tokenization.interfaces.QueryTokenReceiver;

/**
 * The chat input that holds mentions: while the word at the cursor starts with '@' it is sent to
 * the query receiver; a chosen mention replaces that word, in the mention colour.
 */
public class MentionsEditText extends AppCompatEditText {
    private QueryTokenReceiver queryTokenReceiver;
    private MentionTokenizer tokenizer = new MentionTokenizer();
    private SuggestionsVisibilityManager suggestionsVisibilityManager;
    private MentionSpanConfig mentionSpanConfig = new MentionSpanConfig.Builder().build();
    private boolean avoidPrefixOnTap;

    public MentionsEditText(Context context) {
        super(context);
        init();
    }

    public MentionsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                QueryToken token = currentToken();
                if (token != null && queryTokenReceiver != null) {
                    queryTokenReceiver.onQueryReceived(token);
                } else if (suggestionsVisibilityManager != null) {
                    suggestionsVisibilityManager.displaySuggestions(false);
                }
            }
        });
    }

    private QueryToken currentToken() {
        return tokenizer == null ? null : tokenizer.findTokenAt(getText(), getSelectionStart());
    }

    /** The mention token at the cursor, or null. */
    public String getCurrentTokenString() {
        QueryToken token = currentToken();
        return token == null ? null : token.getTokenString();
    }

    public void setQueryTokenReceiver(QueryTokenReceiver queryTokenReceiver) {
        this.queryTokenReceiver = queryTokenReceiver;
    }

    public void setTokenizer(MentionTokenizer tokenizer) {
        this.tokenizer = tokenizer;
    }

    public void setAvoidPrefixOnTap(boolean avoidPrefixOnTap) {
        this.avoidPrefixOnTap = avoidPrefixOnTap;
    }

    public void setSuggestionsVisibilityManager(SuggestionsVisibilityManager manager) {
        this.suggestionsVisibilityManager = manager;
    }

    public void setMentionSpanConfig(MentionSpanConfig config) {
        this.mentionSpanConfig = config;
    }

    /** Replaces the token at the cursor with the mention's full text, coloured as a mention. */
    public void insertMention(Mentionable mention) {
        Editable text = getText();
        if (text == null || tokenizer == null) return;
        int end = getSelectionStart();
        int start = tokenizer.findTokenStart(text, end);
        String display = mention.getTextForDisplayMode(Mentionable.MentionDisplayMode.FULL);
        text.replace(start, end, display);
        text.setSpan(new ForegroundColorSpan(mentionSpanConfig.normalTextColor), start, start + display.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setSelection(start + display.length());
    }
}
