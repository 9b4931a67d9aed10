/*
 * Checks the paging of ManageWorkTeamAsyncDataSource against the seed data, and how it handles a
 * refused session. A shared ResponseSender appends each delivered page to pages and each error
 * message to errors. load starts refresh or loadMore and waits for one more page, so the error
 * test waits on errors instead.
 */
package com.bravevik.bravevik.bean.pagelistview;

import static com.bravevik.bravevik.StubServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bravevik.bravevik.StubServerRule;
import com.bravevik.bravevik.bean.DecOfficerListBackDataData;
import com.bravevik.bravevik.manager.AccountManager;
import com.shizhefei.mvc.ResponseSender;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ManageWorkTeamAsyncDataSourceTest {

    @Rule
    public StubServerRule serverRule = new StubServerRule();

    /**
     * Pages in the order delivered; index n is the nth load of a test.
     */
    private final List<List<DecOfficerListBackDataData>> pages = new ArrayList<>();
    private final List<String> errors = new ArrayList<>();
    private final ResponseSender<List<DecOfficerListBackDataData>> sender = new ResponseSender<List<DecOfficerListBackDataData>>() {
        @Override
        public void sendData(List<DecOfficerListBackDataData> data) {
            pages.add(data);
        }

        @Override
        public void sendError(Exception exception) {
            errors.add(exception.getMessage());
        }
    };

    /**
     * Counting pages before the call lets waitFor tell the new page from earlier ones; an error
     * instead of a page would end in a timeout.
     */
    private void load(boolean refresh, ManageWorkTeamAsyncDataSource source) throws Exception {
        int before = pages.size();
        if (refresh) {
            source.refresh(sender);
        } else {
            source.loadMore(sender);
        }
        waitFor(() -> pages.size() > before);
    }

    @Test
    public void pagesThroughTheTeamsFiveAtATime() throws Exception {
        StubServerRule.signIn(StubServerRule.MASTER_MOBILE, StubServerRule.MASTER_PASSWORD);
        ManageWorkTeamAsyncDataSource source = new ManageWorkTeamAsyncDataSource(RuntimeEnvironment.getApplication());
        load(true, source); // six teams besides the master: 5, then 1, then none
        // The first page is full at five teams.
        assertEquals(5, pages.get(0).size());
        assertEquals("李工", pages.get(0).get(0).getTruename());
        // hasMore stays true after a full page.
        assertTrue(source.hasMore());
        load(false, source);
        assertEquals("周师傅施工队", pages.get(1).get(0).getTruename());
        assertTrue(source.hasMore());
        load(false, source);
        // The third load gets an empty page, and only then does hasMore turn false.
        assertEquals(0, pages.get(2).size());
        assertFalse(source.hasMore());
    }

    @Test
    public void aStaleSessionHandsTheServersMessageOnAsAnError() throws Exception {
        AccountManager.getInstance().setSessionId("stale");
        ManageWorkTeamAsyncDataSource source = new ManageWorkTeamAsyncDataSource(RuntimeEnvironment.getApplication());
        source.refresh(sender);
        // Waits on errors rather than going through load, since no page comes.
        waitFor(() -> !errors.isEmpty());
        assertEquals("请先登录", errors.get(0));
        assertTrue(pages.isEmpty());
        // hasMore is still true after the failed refresh.
        assertTrue(source.hasMore());
    }
}
