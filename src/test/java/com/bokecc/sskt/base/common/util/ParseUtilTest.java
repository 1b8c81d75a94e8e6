/*
 * Checks how ParseUtil turns the classroom JSON payloads into beans: a room context with its
 * online users and their settings, a later user list read against the earlier one, a vote and two
 * vote results, the dispatch city list, and the chat history with its failure message. Each test
 * builds its JSON inline, calls one ParseUtil method and asserts on what the beans read back. The
 * tests run under Robolectric with a plain Application as the app class.
 */
package com.bokecc.sskt.base.common.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.bokecc.sskt.base.bean.CCCityListSet;
import com.bokecc.sskt.base.bean.CCInteractBean;
import com.bokecc.sskt.base.bean.CCUser;
import com.bokecc.sskt.base.bean.RoomContext;
import com.bokecc.sskt.base.bean.Vote;
import com.bokecc.sskt.base.bean.VoteResult;
import com.bokecc.sskt.base.common.exception.ApiException;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * ParseUtil's rules for the payloads the classroom jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParseUtilTest {

    /**
     * Builds one online user in single-quoted JSON, which callers turn into double quotes with
     * replace. The name is "n" plus the id and the socket id is "s" plus the id, and the ip, times
     * and lock are fixed with lock always true, so tests vary only the id, role, platform, status
     * and custom. The status goes in unquoted, as a number.
     */
    private static String user(String id, String role, String platform, int status, String custom) {
        return "{'id':'" + id + "','name':'n" + id + "','role':'" + role + "','ip':'1.2.3.4','platform':'" + platform
                + "','status':" + status + ",'requestTime':'0','publishTime':'0','socketId':'s" + id + "','custom':'" + custom + "','lock':true}";
    }

    @Test
    public void roomContextAndOnlineUsers() throws Exception {
        // Only user "s" has an entry under userSettings, so "t" and "a" show the default settings.
        // User "a" carries the odd values: status 9 and custom "x".
        String json = ("{'roomId':'r1','userCount':3,'onlineUsers':[" + user("t", "presenter", "1", 0, "")
                + "," + user("s", "talker", "3", 2, "7") + "," + user("a", "assistant", "2", 9, "x") + "],"
                + "'userSettings':{'s':{'allow_chat':false,'allow_video':true,'allow_audio':false,'allow_draw':true,'hand_up':true}}}")
                .replace('\'', '"');
        // The caller's own bean has id "s", so it should pick up the same settings as user "s", as
        // the last assertion of this block shows.
        CCInteractBean self = new CCInteractBean();
        self.setUserId("s");
        RoomContext context = ParseUtil.parseRoomContext(json, null, self);
        ArrayList<CCUser> users = context.getOnLineUsers();
        assertEquals(3, users.size());
        // Roles presenter/talker/assistant map to 0/1/4; unknown statuses become 0.
        assertEquals(0, users.get(0).getUserRole());
        assertEquals(1, users.get(1).getUserRole());
        assertEquals(4, users.get(2).getUserRole());
        // User "s" keeps its status 2, while user "a"'s status 9 is read as 0.
        assertEquals(2, users.get(1).getLianmaiStatus());
        assertEquals(0, users.get(2).getLianmaiStatus());
        // custom: blank is 0, a number is kept, anything else leaves it unset; lock is read.
        assertEquals(0, users.get(0).getCustom());
        assertEquals(7, users.get(1).getCustom());
        assertTrue(users.get(1).isLock());
        // Users with an entry get it; the others, the default (chat, video and audio allowed).
        CCUser s = users.get(1);
        assertFalse(s.getUserSetting().isAllowChat());
        assertFalse(s.getUserSetting().isAllowAudio());
        assertTrue(s.getUserSetting().isAllowDraw());
        assertTrue(s.getUserSetting().isHandUp());
        // User "t" has no entry, so it has the default: audio is allowed and drawing is not.
        assertTrue(users.get(0).getUserSetting().isAllowAudio());
        assertFalse(users.get(0).getUserSetting().isAllowDraw());
        // The caller's bean gets the settings of the listed user with its id, so audio is off as
        // for "s".
        assertFalse(self.getUserSetting().isAllowAudio());

        // A later list keeps the old status as "pre" when it changed, and flags upmai when a user
        // stays at status 2.
        String next = ("{'onlineUsers':[" + user("t", "presenter", "1", 3, "") + "," + user("s", "talker", "3", 2, "")
                + "]}").replace('\'', '"');
        // The earlier list is passed in. User "t" goes from status 0 to 3, so its pre status is 0
        // and upmai is not flagged. User "s" stays at 2, so upmai is set.
        ArrayList<CCUser> again = ParseUtil.parseOnLineUsers(next, users);
        assertEquals(0, again.get(0).getLianmaiStatusPre());
        assertFalse(again.get(0).isUpmai());
        assertTrue(again.get(1).isUpmai());
        // The new payload has no userSettings, yet "s" still has chat turned off, so settings
        // carry over from the earlier list.
        assertFalse(again.get(1).getUserSetting().isAllowChat());
    }

    @Test
    public void votes() throws Exception {
        // The four fields come back as given, with the counts and type read as ints.
        Vote vote = ParseUtil.parseVote("{\"publisherId\":\"t\",\"voteCount\":4,\"voteId\":\"v1\",\"voteType\":1}");
        assertEquals("t", vote.getPublisherId());
        assertEquals("v1", vote.getVoteId());
        assertEquals(4, vote.getVoteCount());
        assertEquals(1, vote.getVoteType());

        // correctOption is an array here, so it is read as the multiple answer [0, 2]. The
        // "statisics" key is spelled as the parser reads it.
        VoteResult multi = ParseUtil.parseVoteResult("{\"answerCount\":5,\"correctOption\":[0,2],\"voteCount\":4,"
                + "\"voteId\":\"v1\",\"voteType\":1,\"statisics\":[{\"count\":3,\"option\":0,\"percent\":\"60%\"}]}");
        assertArrayEquals(new int[]{0, 2}, multi.getCorrectOptionMul());
        assertEquals(5, multi.getAnswerCount());
        assertEquals("60%", multi.getStatisics().get(0).getPercent());
        assertEquals(3, multi.getStatisics().get(0).getCount());

        // Here correctOption is a plain number, -1, so the result reports isSet as false and keeps
        // -1 as the single answer.
        VoteResult single = ParseUtil.parseVoteResult("{\"answerCount\":1,\"correctOption\":-1,\"voteCount\":2,"
                + "\"voteId\":\"v2\",\"voteType\":0,\"statisics\":[]}");
        assertFalse(single.isSet());
        assertEquals(-1, single.getCorrectOptionSingle());
    }

    @Test
    public void dispatchCities() throws Exception {
        // The top-level area_code and loc describe the current city. The data array lists the
        // cities in order, each with its domain.
        CCCityListSet set = ParseUtil.parseDispatch("{\"result\":\"OK\",\"area_code\":\"bj\",\"loc\":\"北京\",\"data\":["
                + "{\"domain\":\"bj.example.net\",\"area_code\":\"bj\",\"loc\":\"北京\"},"
                + "{\"domain\":\"sh.example.net\",\"area_code\":\"sh\",\"loc\":\"上海\"}]}");
        assertEquals("bj", set.getareacode());
        assertEquals("北京", set.getloc());
        assertEquals(2, set.getLiveListSet().size());
        assertEquals("sh", set.getLiveListSet().get(1).getdataareacode());
        // join's updateBaseUrl builds the base URL from the chosen city's domain.
        assertEquals("sh.example.net", set.getLiveListSet().get(1).getDomain());
    }

    @Test
    public void chatHistory() throws Exception {
        // With result "OK", the "data" object comes back as a string, which the test parses again
        // to reach the chat log.
        String data = ParseUtil.parseRoomMsg("{\"result\":\"OK\",\"data\":{\"chatLog\":[{\"content\":\"hi\"}]}}");
        assertEquals("hi", new JSONObject(data).getJSONArray("chatLog").getJSONObject(0).getString("content"));
        try {
            // errorMsg is empty and there is no string field, so reason gives the message.
            ParseUtil.parseRoomMsg("{\"result\":\"FAIL\",\"errorMsg\":\"\",\"reason\":\"no room\"}");
            // This is reached only if the parser accepts a "FAIL" result without throwing
            // ApiException.
            fail();
        } catch (ApiException e) {
            // The first non-empty of errorMsg, string and reason is the message.
            assertEquals("no room", e.getMessage());
        }
    }
}
