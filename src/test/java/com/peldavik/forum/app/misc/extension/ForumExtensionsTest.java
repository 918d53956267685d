package com.peldavik.forum.app.misc.extension;

import static org.junit.Assert.assertEquals;

import android.content.ContextWrapper;
import org.junit.Test;

/** The short counters the forum shows for likes, comments and reactions. */
public class ForumExtensionsTest {

    @Test
    public void aCountJustBelowAMillionShowsOneM() {
        assertEquals("1M", ForumExtensionsKt.prettyCounter(999_999L, new ContextWrapper(null)));
    }
}
