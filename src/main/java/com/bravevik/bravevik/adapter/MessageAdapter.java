/*
 * Binds each message row and, for unread ones, shows a mark-read control; tapping it reaches the
 * screen's callback with the message attached. The row itself gets no click listener.
 */
package com.bravevik.bravevik.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bravevik.bravevik.R;
import com.bravevik.bravevik.bean.MsgInfoBackDataMsgInfo;

/**
 * Messages: text, time and whether read; an unread one has a control that marks it read, which
 * carries its message under R.id.select_city_ll.
 */
public class MessageAdapter extends DataListAdapter<MsgInfoBackDataMsgInfo> {

    public MessageAdapter(Context context, ItemInsideClickCallback callback) {
        super(context, R.layout.item_message, callback);
    }

    @Override
    protected void bind(View row, MsgInfoBackDataMsgInfo item) {
        // Only the exact status read counts as read; any other value, null included, is treated as
        // unread.
        boolean read = "read".equals(item.getMsgStatus());
        ((TextView) row.findViewById(R.id.message_content)).setText(item.getMsgContent());
        ((TextView) row.findViewById(R.id.message_time)).setText(item.getCreateTime());
        ((TextView) row.findViewById(R.id.message_status)).setText(read ? "已读" : "未读");
        View markRead = row.findViewById(R.id.message_read);
        // Visibility is set both ways on every bind because rows are recycled: a row reused from a
        // read message must show the control again.
        markRead.setVisibility(read ? View.GONE : View.VISIBLE);
        markRead.setTag(R.id.select_city_ll, item);
        markRead.setOnClickListener(this);
    }

    public interface ItemInsideClickCallback extends Callback {
    }
}
