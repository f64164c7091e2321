/*
 * Feeds an ExpandableListView with one group per RspRunRecord and one child per entry in that
 * record's profitList. Group rows show year and month; child rows show a formatted date, the
 * platform name and the amount. Both view methods reuse convertView when one is given and keep a
 * ButterKnife-bound holder in its tag, so a row is inflated once and only its text is reset on
 * reuse.
 */
package inc.vanvalt.zhifuhui.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import inc.vanvalt.zhifuhui.R;
import inc.vanvalt.zhifuhui.model.RspRunRecord;
import inc.vanvalt.zhifuhui.model.RspRunRecordDetail;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class RunRecordExpandableListAdapter extends BaseExpandableListAdapter{

    private Context context;

    private List<RspRunRecord> runRecords;

    /**
     * Written by getChildView just before each tvDate update and read right after; one field is
     * shared by every child row.
     */
    private String date;

    public RunRecordExpandableListAdapter(List<RspRunRecord> data, Context context){
        this.runRecords = data;
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return runRecords.size();
    }

    @Override
    public RspRunRecord getGroup(int groupPosition) {
        return runRecords.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions and hasStableIds is false, so an id does not identify a record once
        // the data changes.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        HeadViewHolder headViewHolder ;
        if(convertView == null){
            // Inflated with no parent, so the layout params on the XML root are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.run_record_head_view,null);
            headViewHolder = new HeadViewHolder(convertView);
            convertView.setTag(headViewHolder);
        }else{
            headViewHolder = (HeadViewHolder)convertView.getTag();
        }

        RspRunRecord runRecord = getGroup(groupPosition);
        // For year 2017 and month 3 this shows 2017年3月.
        headViewHolder.frHeadTv.setText(runRecord.year + "年" + runRecord.month + "月");
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose profitList is null makes this throw; an empty list gives a group with no
        // children.
        return getGroup(groupPosition).profitList.size();
    }

    @Override
    public RspRunRecordDetail getChild(int groupPosition, int childPosition) {
        return getGroup(groupPosition).profitList.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.run_record_list_adapter,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)convertView.getTag();
        }
        RspRunRecordDetail runRecordDetail = getChild(groupPosition,childPosition);


        // Parsing and reformatting with yyyy-MM-dd zero-pads the month and day and drops text
        // after the day; for example, 2017-3-5 12:00 becomes 2017-03-05.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            date = df.format(df.parse(runRecordDetail.date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        viewHolder.tvDate.setText(date);
        viewHolder.tvMerchantName.setText(runRecordDetail.platformName);
        viewHolder.sourceTv.setText(runRecordDetail.platformName);
        viewHolder.tvRunRecordNumber.setText(runRecordDetail.amount);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as not selectable, so the list treats child rows as disabled for clicks
        // and selection.
        return false;
    }

    /**
     * Holds the child row's four text views, which ButterKnife fills in the constructor from the
     * inflated run_record_list_adapter layout.
     */
    static class ViewHolder{
        @BindView(R.id.tv_source)
        TextView sourceTv;

        @BindView(R.id.tv_merchantName)
        TextView tvMerchantName;

        @BindView(R.id.tv_date)
        TextView tvDate;

        @BindView(R.id.tv_run_record_number)
        TextView tvRunRecordNumber;

        public ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Holds the group row's single heading view, bound from run_record_head_view.
     */
    static class HeadViewHolder{
        @BindView(R.id.tv_fr_head)
        TextView frHeadTv;

        public HeadViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
