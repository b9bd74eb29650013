/*
 * Checks the message screens against StubServer's messages array. List rows mark unread messages
 * with a dot, a click opens a message's detail by id, clearing empties the server's array, and the
 * detail request marks that message read on the server.
 */
package com.brarovia.newyunketang.view.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.ServerTest;
import com.brarovia.server.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MessageActivityTest extends ServerTest {
    @Test
    public void listsOpensAndClearsMessages() throws Exception {
        MessageActivity activity = Robolectric.setupActivity(MessageActivity.class);
        ListView list = activity.findViewById(R.id.message_list);
        // The seed data holds three messages; the first row carries the unread dot and the third
        // has none.
        await(() -> list.getCount() == 3);
        assertEquals("● 开课通知  2026-12-01 09:00", list.getItemAtPosition(0).toString());
        assertEquals("欢迎加入  2026-11-20 08:00", list.getItemAtPosition(2).toString());
        // Position 1 is message id 2, which must be passed on as MessageDetailActivity.ID.
        list.performItemClick(null, 1, 1);
        assertEquals(2, shadowOf(activity).getNextStartedActivity().getIntExtra(MessageDetailActivity.ID, 0));
        click(activity.findViewById(R.id.clear));
        // The clear request must empty both the list and the server's array.
        await(() -> list.getCount() == 0);
        assertEquals(0, StubServer.data.getAsJsonArray("messages").size());
        click(activity.findViewById(R.id.back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void detailReadsTheMessage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity.class)
                .putExtra(MessageDetailActivity.ID, 2);
        MessageDetailActivity activity = Robolectric.buildActivity(MessageDetailActivity.class, intent).setup().get();
        TextView content = activity.findViewById(R.id.content);
        // Content fills in only after message/read answers, so its length is the signal to go on.
        await(() -> content.length() > 0);
        assertEquals("周五晚七点直播答疑。", content.getText().toString());
        assertEquals("直播预告", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals("2026-12-05 18:30", ((TextView) activity.findViewById(R.id.time)).getText().toString());
        // message/read sets read on the server, so the entry at index 1, id 2, must now be true.
        assertTrue(StubServer.data.getAsJsonArray("messages").get(1).getAsJsonObject().get("read").getAsBoolean());
    }
}
