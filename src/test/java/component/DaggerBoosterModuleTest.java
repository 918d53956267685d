package component;

import static org.junit.Assert.assertSame;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import app.di2.ContextModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DaggerBoosterModuleTest {

    @Test
    public void graphSharesItsSingletonsAndHandsOutTheApplicationAsContext() {
        Application app = RuntimeEnvironment.getApplication();
        BoosterModule graph = DaggerBoosterModule.builder()
                .application(app)
                .contextModule(new ContextModule(app))
                .build();

        assertSame(graph.getAppPreference(), graph.getAppPreference());
        assertSame(app, graph.getContextHolder().getContext());
    }
}
