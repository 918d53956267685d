package app.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import id.co.obrolia.domain.model.request.authentication.token.AuthenticationTokenSavingRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Auth0PreferenceTest {

    @Test
    public void savedTokenSignsInAndClearingTheSessionSignsOut() {
        Auth0Preference session = new Auth0Preference(RuntimeEnvironment.getApplication());
        assertFalse(session.isLoggedIn());

        session.saveToken(new AuthenticationTokenSavingRequest("access", "refresh", "id", 3600L));
        assertTrue(session.isLoggedIn());
        assertEquals("access", session.getAccessToken());

        session.clearSession();
        assertFalse(session.isLoggedIn());
        assertEquals("", session.getAccessToken());
    }
}
