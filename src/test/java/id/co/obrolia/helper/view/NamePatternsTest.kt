package id.co.obrolia.helper.view

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class NamePatternsTest {

    @Test
    fun acceptsNamesWithOneSeparatorBetweenCharacters() {
        assertTrue(NamePatterns.namePattern.matches("ab"))
        assertTrue(NamePatterns.namePattern.matches("gamer.one"))
    }

    @Test
    fun refusesSingleCharactersAndDoubleSeparators() {
        assertFalse(NamePatterns.namePattern.matches("a"))
        assertFalse(NamePatterns.namePattern.matches("a..b"))
        assertTrue(NamePatterns.doubleSeparatorPattern.containsMatchIn("a_-b"))
    }
}
