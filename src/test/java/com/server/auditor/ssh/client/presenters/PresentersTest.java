/*
 * Runs four presenters against dynamic proxy views that log each view call as text into one shared
 * list, which drain returns after running the main looper. The two-factor phone tests start a
 * local AuthServer and point ApiProvider at it through a system property. Because that answer
 * comes back from another thread, those tests poll for it. The server is stopped and the property
 * cleared after every test. The other tests check what each presenter sends on attach, on its
 * actions and, for the multikey one, on reattach.
 */
package com.server.auditor.ssh.client.presenters;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.server.auditor.ssh.client.contracts.EnterPhoneNumberTwoFactorAuthView;
import com.server.auditor.ssh.client.contracts.FreeOpenAiPromotionView;
import com.server.auditor.ssh.client.contracts.MultikeyPromotionView;
import com.server.auditor.ssh.client.contracts.PercentProgressView;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import authserver.AuthServer;
import network.ApiProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Jobs E1, F1, M1, T1: each presenter with a view attached as a screen would attach it. */
@RunWith(RobolectricTestRunner.class)
public class PresentersTest {
    private final List<String> calls = new ArrayList<>();
    private AuthServer server;

    @SuppressWarnings("unchecked")
    private <V> V view(Class<V> type) {
        // Identity equality and hash let presenters keep the proxy like any view; every other call
        // is logged as its name plus its arguments, e.g. showPercent[-1], or the bare name when
        // there are none.
        return (V) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, m, args) -> {
            switch (m.getName()) {
                case "equals": return proxy == args[0];
                case "hashCode": return System.identityHashCode(proxy);
                case "toString": return "view";
            }
            calls.add(m.getName() + (args == null ? "" : Arrays.toString(args)));
            return null;
        });
    }

    /** The calls the view got once the main looper has run what was posted. */
    private List<String> drain() {
        shadowOf(getMainLooper()).idle();
        // Copying before clearing hands back a stable list and starts the next step from empty.
        List<String> got = new ArrayList<>(calls);
        calls.clear();
        return got;
    }

    /** Waits for the interactor's answer, which arrives from the I/O thread. */
    private List<String> awaitAnswer() throws InterruptedException {
        // Polls up to 500 rounds of about 10 ms, roughly five seconds, stopping once hideProgress
        // is logged; on timeout it drains whatever arrived, so the next assertion fails instead of
        // hanging.
        for (int i = 0; i < 500 && !calls.contains("hideProgress"); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        return drain();
    }

    private EnterPhoneNumberTwoFactorAuthPresenter phonePresenter() throws Exception {
        server = new AuthServer(0);
        // Set before the presenter is built, so the auth API address already names the local
        // server.
        System.setProperty(ApiProvider.AUTH_API_URL_PROPERTY, server.address());
        EnterPhoneNumberTwoFactorAuthPresenter presenter = new EnterPhoneNumberTwoFactorAuthPresenter("token-1");
        presenter.attachView(view(EnterPhoneNumberTwoFactorAuthView.class));
        // Attaching must yield only initView before any number is sent.
        assertEquals(List.of("initView"), drain());
        return presenter;
    }

    @After
    public void stopServer() {
        if (server != null) server.stop();
        // Clearing the property keeps one test's server address from leaking into the next.
        System.clearProperty(ApiProvider.AUTH_API_URL_PROPERTY);
    }

    @Test
    public void e1_attachHidesPercentAndEnableShowsIt() {
        EnabledOpenAiPresenter presenter = new EnabledOpenAiPresenter();
        presenter.attachView(view(PercentProgressView.class));
        presenter.enableOpenAi();
        // Attach hides the percent, and enabling shows it with -1.
        assertEquals(List.of("hidePercent", "showPercent[-1]"), drain());
    }

    @Test
    public void f1_offerUnavailableTrialStartedAndEnded() {
        FreeOpenAiPromotionPresenter presenter = new FreeOpenAiPromotionPresenter();
        presenter.attachView(view(FreeOpenAiPromotionView.class));
        assertEquals(List.of("initView"), drain());
        // The first Analytics log entry must be the promotion shown event, sent during attach.
        assertTrue(ShadowLog.getLogsForTag("Analytics").get(0).msg.startsWith("open_ai_promotion_shown"));
        presenter.showPromotionStatus(true);
        presenter.showPromotionStatus(false);
        presenter.showTrialStarted();
        presenter.showPromotionEnded();
        // true offers a 14-day trial, false reports the promotion unavailable, a started trial
        // closes with result 0, and an end shows the ended state.
        assertEquals(List.of("showFreeTrialOffer[Days(days=14)]", "showPromotionUnavailable", "closeWithResult[0]",
                "showPromotionEnded"), drain());
    }

    @Test
    public void m1_loadingPromotionDialogAndWhatALaterViewGets() {
        MultikeyPromotionPresenter presenter = new MultikeyPromotionPresenter();
        MultikeyPromotionView first = view(MultikeyPromotionView.class);
        presenter.attachView(first);
        presenter.showPromotion();
        presenter.showMultikeyDialog();
        assertEquals(List.of("showLoading", "showPromotion", "showMultikeyDialog"), drain());
        presenter.detachView(first);
        presenter.attachView(view(MultikeyPromotionView.class));
        // A later view is replayed the loading and promotion states but not the dialog, so the
        // dialog appears only on the view attached when it was requested.
        assertEquals(List.of("showLoading", "showPromotion"), drain());
    }

    @Test
    public void t1_numberSentWithTokenThenCodeVerificationAndResendGoesBack() throws Exception {
        EnterPhoneNumberTwoFactorAuthPresenter presenter = phonePresenter();
        // Attaching must already have logged the screen shown event as the first Analytics entry.
        assertEquals("two_factor_phone_screen_shown", ShadowLog.getLogsForTag("Analytics").get(0).msg);
        presenter.submitPhoneNumber("+14155550100");
        assertEquals(List.of("showProgress", "hideProgress", "navigateToCodeVerification"), awaitAnswer());
        // The server recorded the number under token-1, showing the presenter's token went with
        // the request.
        assertEquals("+14155550100", server.phoneNumberFor("token-1"));
        presenter.resendCode();
        // Resending makes no request to await: the view is sent back at once.
        assertEquals(List.of("navigateBack"), drain());
    }

    @Test
    public void t1_refusedNumberGetsServerMessageAndUnreachableServerANetworkError() throws Exception {
        EnterPhoneNumberTwoFactorAuthPresenter presenter = phonePresenter();
        presenter.submitPhoneNumber("4155550100");
        // A number without + is refused by the server, and its message reaches the view verbatim.
        assertEquals(List.of("showProgress", "hideProgress",
                "showErrorMessage[Phone number 4155550100 is not in international form: + and 8 to 15 digits]"),
                awaitAnswer());
        // With the server stopped the next request cannot connect, which the presenter reports as
        // a network error rather than a message.
        server.stop();
        presenter.submitPhoneNumber("+14155550100");
        assertEquals(List.of("showProgress", "hideProgress", "showNetworkError"), awaitAnswer());
    }
}
