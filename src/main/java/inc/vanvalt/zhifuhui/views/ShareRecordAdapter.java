/*
 * Turns a list of share records into rows that show each record's name, phone and registration
 * date. createView reuses convertView with the holder kept in its tag. It reads the record at
 * position from the list it was built with and formats the date before filling the three text
 * views. The same list is also passed to MBaseAdapter.
 */
package inc.vanvalt.zhifuhui.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import inc.vanvalt.zhifuhui.R;
import inc.vanvalt.zhifuhui.model.RspShareRecord;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import thirds.vanvalt.base.MBaseAdapter;

public class ShareRecordAdapter extends MBaseAdapter<RspShareRecord.ShareRecord>{

    /**
     * The same list object handed to the super constructor; createView indexes into it by
     * position.
     */
    private List<RspShareRecord.ShareRecord> data;

    private String date;

    public ShareRecordAdapter(List<RspShareRecord.ShareRecord> data, Context context) {
        super(data,context);
        this.data = data;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent, LayoutInflater inflater) {
        ViewHolder viewHolder;
        // A null or empty list yields null instead of a row, which also keeps data.get below from
        // failing.
        if(data == null || data.size() < 1){
            return null;
        }
        if(convertView == null){
            // Inflated against parent without attaching, so the layout params on the XML root
            // apply and the list adds the view itself.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.share_record_list_adapter,parent,false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)convertView.getTag();
        }

        RspShareRecord.ShareRecord shareRecordModel = data.get(position);

        // Parsing and formatting again with the same pattern zero-pads a single-digit month or day
        // and drops anything after the day, such as a time. Text that does not parse is shown as it
        // is, not the date of an earlier row.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            date = df.format(df.parse(shareRecordModel.registrationTime));
        } catch (ParseException e) {
            e.printStackTrace();
            date = shareRecordModel.registrationTime;
        }

        viewHolder.tvShareRecordName.setText(shareRecordModel.name);
        viewHolder.tvShareRecordPhone.setText(shareRecordModel.phone);
        viewHolder.tvShareRecordTime.setText(date);

        return convertView;
    }

    static class ViewHolder{
        //分享记录手机号
        @BindView(R.id.tv_share_record_phone)
        TextView tvShareRecordPhone;

        //分享记录时间
        @BindView(R.id.tv_share_record_time)
        TextView tvShareRecordTime;

        //分享记录用户昵称
        @BindView(R.id.tv_share_record_name)
        TextView tvShareRecordName;

        public ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
