/*
 * Checks that list data sources end a refresh with sendError instead of giving no answer, both
 * when the server refuses the session and when it cannot be reached. Each source gets a
 * ResponseSender that records "data" or the exception's message in answers. waitFor polls until
 * the expected number of answers has arrived.
 */
package com.bravevik.bravevik.bean.pagelistview;

import static com.bravevik.bravevik.StubServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.bravevik.bravevik.StubServerRule;
import com.bravevik.bravevik.manager.AccountManager;
import com.shizhefei.mvc.ResponseSender;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A list's request that fails or is refused ends with an error, so the list leaves its loading state.
 */
@RunWith(RobolectricTestRunner.class)
public class AsyncDataSourceErrorsTest {

    /**
     * A running server with fresh seed data before each test, including the test after a stop.
     */
    @Rule
    public StubServerRule serverRule = new StubServerRule();

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Answers from all sources of a test, in arrival order, one entry per callback.
     */
    private final List<String> answers = new ArrayList<>();

    /**
     * Generic so one helper fits each source's data type.
     */
    private <D> ResponseSender<D> sender() {
        return new ResponseSender<D>() {
            @Override
            public void sendData(D data) {
                answers.add("data");
            }

            @Override
            public void sendError(Exception exception) {
                answers.add(exception.getMessage());
            }
        };
    }

    @Test
    public void aStaleSessionEndsTheMessagesAndTheSiteListWithTheServersMessage() throws Exception {
        // A session id the server never issued.
        AccountManager.getInstance().setSessionId("stale");
        new MessageAsyncDataSource(context).refresh(sender());
        new WorkPlaceListAsyncDataSource(context, "", "", "", null).refresh(sender());
        waitFor(() -> answers.size() == 2);
        // Both entries carry the server's message, so the order in which the two answers come does
        // not matter.
        assertEquals(Arrays.asList("请先登录", "请先登录"), answers);
    }

    @Test
    public void anUnreachableServerEndsEveryListWithAnError() throws Exception {
        // Signing in first means the requests fail only because the server is stopped, not for a
        // missing session.
        StubServerRule.signIn(StubServerRule.MASTER_MOBILE, StubServerRule.MASTER_PASSWORD);
        // Until the next test's before(), no request reaches a server.
        StubServerRule.stopUntilNextTest();
        new ManageWorkTeamAsyncDataSource(context).refresh(sender());
        new MessageAsyncDataSource(context).refresh(sender());
        new WorkPlaceListAsyncDataSource(context, "", "", "", null).refresh(sender());
        new SelectCityAsyncDataSource(context, 0).refresh(sender());
        new SelectProvinceAsyncDataSource(context, 0).refresh(sender());
        // Five sources, five answers; a source that never answered would make waitFor time out.
        waitFor(() -> answers.size() == 5);
        assertFalse(answers.contains("data"));
    }
}
