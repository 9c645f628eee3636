/*
 * Shows transaction records in a sticky-header list. Each row has three actions: call the record's
 * mobile number, share its details as text, or ask for a refund. A text filter narrows the rows.
 * The adapter reads its rows from the caller's own list and keeps a snapshot taken at
 * construction. filter clears and refills the caller's list in place from that snapshot, so the
 * caller sees the filtered contents too. Row buttons carry their row position as a tag. The one
 * onClick handler dispatches by view id and looks up the record at that position in the live list.
 * Headers group rows in blocks of 100 positions.
 */
package app.history.adapter;

import cn.pedant.SweetAlert.SweetAlertDialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.account.ComplaintSubmitter;
import app.model.TransactionRecord;

import com.zennero.R;
import com.nhaarman.listviewanimations.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Rows come from HISTORY_LIST rather than from the superclass's String items, and getCount is
 * overridden so the list sizes itself by that list.
 */
public class HistoryAdapter extends ArrayAdapter<String> implements StickyListHeadersAdapter, View.OnClickListener {

    private LayoutInflater LAYOUT_INFLATER;
    private final Context CONTEXT;
    /**
     * getCount, getView and onClick all index into this list, so a position always refers to the
     * current, possibly filtered, order.
     */
    private List<TransactionRecord> HISTORY_LIST;
    /**
     * allRecords is a copy of the records taken at construction. HISTORY_LIST is the caller's own
     * list, and filter rebuilds it from this copy.
     */
    private List<TransactionRecord> allRecords;

    /**
     * Caches a row's TextViews so a recycled row skips findViewById; call, share and
     * request_refund act as buttons.
     */
    private static class ViewHolder {
        public TextView provider_name, mobile_no, amount, deduction, user_bal, op_transid, trans_status, reqid, tranid,
                time, call, share, request_refund;
    }

    /**
     * Has no fields; an instance is only stored as the header view's tag.
     */
    private static class HeaderViewHolder {
    }

    /**
     * The snapshot is taken once. Records added to the caller's list afterwards are not in
     * allRecords, so the next filter call drops them.
     */
    public HistoryAdapter(final Context context, final List<TransactionRecord> HistoryBean) {

        CONTEXT = context;
        HISTORY_LIST = HistoryBean;
        LAYOUT_INFLATER = (LayoutInflater)
                CONTEXT.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        allRecords = new ArrayList<TransactionRecord>();
        allRecords.addAll(HISTORY_LIST);
    }

    /**
     * Size of the live list, which shrinks after a non-empty filter and returns to full size after
     * an empty one.
     */
    @Override public int getCount() {
        return HISTORY_LIST.size();
    }

    @Override public boolean hasStableIds() {
        return true;
    }

    /**
     * A row is inflated and its click listeners are attached only when no recycled view is given.
     * The position tags are refreshed on every bind, so a recycled row's buttons act on the record
     * it now shows.
     */
    @Override public View getView(final int position, View convertView, final
    ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = LAYOUT_INFLATER.inflate(R.layout.list_android_v7_view, parent, false);
            holder = new ViewHolder();
            holder.provider_name = (TextView) convertView.findViewById(R.id.provider_name);
            holder.mobile_no = (TextView) convertView.findViewById(R.id.mobile_no);
            holder.amount = (TextView) convertView.findViewById(R.id.amount);
            holder.deduction = (TextView) convertView.findViewById(R.id.deduction);
            holder.user_bal = (TextView) convertView.findViewById(R.id.user_bal);
            holder.op_transid = (TextView) convertView.findViewById(R.id.op_transid);
            holder.trans_status = (TextView) convertView.findViewById(R.id.trans_status);
            holder.reqid = (TextView) convertView.findViewById(R.id.reqid);
            holder.tranid = (TextView) convertView.findViewById(R.id.tranid);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.call = (TextView) convertView.findViewById(R.id.call_to_user);
            holder.share = (TextView) convertView.findViewById(R.id.share);
            holder.request_refund = (TextView) convertView.findViewById(R.id.request_refund);
            holder.call.setOnClickListener(this);
            holder.share.setOnClickListener(this);
            holder.request_refund.setOnClickListener(this);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (HISTORY_LIST.size() > 0 && HISTORY_LIST != null) {
            holder.provider_name.setText("Provider Name : " + HISTORY_LIST.get(position)
                    .getProvidername());
            holder.mobile_no.setText("Mobile Number : " + HISTORY_LIST.get(position).getMn());
            holder.amount.setText("Recharge Amount : " + HISTORY_LIST.get(position).getAmt());
            holder.deduction.setText("Deduction Amount : " + HISTORY_LIST.get(position)
                    .getDeduction());
            holder.user_bal.setText("Wallet Balance : " + HISTORY_LIST.get(position).getBalance());
            holder.op_transid.setText("OP Trans. ID : " + HISTORY_LIST.get(position).getOptranid());
            holder.trans_status.setText("Transaction Status : " + HISTORY_LIST.get(position)
                    .getStatus());
            holder.reqid.setText("Req. ID : " + HISTORY_LIST.get(position).getReqid());
            holder.tranid.setText("Trans. ID : " + HISTORY_LIST.get(position).getTranid());
            holder.time.setText("Time : " + HISTORY_LIST.get(position).getTimestamp());
            // The refund button's label is the record's isrefundprocessed text, and onClick
            // compares this same value with "Request Refund" to decide whether a refund can be
            // asked for.
            holder.request_refund.setText(HISTORY_LIST.get(position).getIsrefundprocessed());
            // onClick reads these tags back as Integer to find the record for the tapped row.
            holder.call.setTag(position);
            holder.share.setTag(position);
            holder.request_refund.setTag(position);
        }
        return convertView;
    }

    /**
     * Every header uses the same list_header layout, and no per-position data is bound into it.
     */
    @Override public View getHeaderView(final int position, final View convertView, final ViewGroup parent) {
        View view = convertView;
        HeaderViewHolder holder;
        if (view == null) {
            holder = new HeaderViewHolder();
            LayoutInflater inflater = LayoutInflater.from(CONTEXT);
            view = inflater.inflate(R.layout.list_header, parent, false);
            view.setTag(holder);
        } else {
            holder = (HeaderViewHolder) view.getTag();
        }

        return view;
    }

    /**
     * Integer division groups rows into blocks of 100. Positions 0 to 99 share header id 0, and
     * position 250 gives 250 / 100 = 2.
     */
    @Override public long getHeaderId(int position) {
        return position / 100;
    }

    /**
     * The tag set in getView selects the record. Unboxing it assumes that only the three row
     * buttons use this listener.
     */
    @Override public void onClick(View v) {
        int position = (Integer) v.getTag();
        switch (v.getId()) {
            case R.id.call_to_user:

                String mobilenumber = HISTORY_LIST.get(position).getMn();

                // A number of at least 10 characters is dialled with "+91" in front, so
                // "1234567890" becomes tel:+911234567890. A shorter number only shows a warning
                // dialog.
                if (mobilenumber.length() >= 10) {
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    callIntent.setData(Uri.parse("tel:+91" + HISTORY_LIST.get(position).getMn()));
                    // A new task is requested so the call can be started even when CONTEXT is not
                    // an Activity.
                    callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    CONTEXT.startActivity(callIntent);
                } else {
                    new SweetAlertDialog(CONTEXT, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(CONTEXT.getResources().getString(R.string.oops))
                            .setContentText("Mobile Number Not Valid!")
                            .show();
                }
                break;
            case R.id.share:

                // The shared text repeats the row's fields with longer labels, one field per line.
                String msg = "Provider Name : " + HISTORY_LIST.get(position).getProvidername()
                        + "\n" +
                        "Mobile Number : " + HISTORY_LIST.get(position).getMn() + "\n" +
                        "Recharge Amount : " + HISTORY_LIST.get(position).getAmt() + "\n" +
                        "Deduction Amount : " + HISTORY_LIST.get(position).getDeduction() + "\n" +
                        "Wallet Balance : " + HISTORY_LIST.get(position).getBalance() + "\n" +
                        "OP Transaction ID : " + HISTORY_LIST.get(position).getOptranid() + "\n" +
                        "Transaction Status : " + HISTORY_LIST.get(position).getStatus() + "\n" +
                        "Request ID : " + HISTORY_LIST.get(position).getReqid() + "\n" +
                        "Transaction ID : " + HISTORY_LIST.get(position).getTranid() + "\n" +
                        "Time : " + HISTORY_LIST.get(position).getTimestamp() + "\n";

                Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
                // The chooser lets the user pick which app receives the plain text.
                CONTEXT.startActivity(Intent.createChooser(sendIntent, "Share via"));
                break;

            case R.id.request_refund:

                final String req = HISTORY_LIST.get(position).getReqid();

                // A refund can be started only when the label is exactly "Request Refund". Any
                // other label shows the sorry dialog instead.
                if (HISTORY_LIST.get(position).getIsrefundprocessed().equals("Request Refund")) {
                    // A request id must be present, since it is the value handed to the refund
                    // submission; a null or empty id shows req_not.
                    if (req != null && req.length() > 0) {
                        new SweetAlertDialog(CONTEXT, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText(CONTEXT.getResources().getString(R.string.are))
                                .setContentText(CONTEXT.getResources().getString(R.string.req))
                                .setCancelText(CONTEXT.getResources().getString(R.string.no))
                                .setConfirmText(CONTEXT.getResources().getString(R.string.yes))
                                .showCancelButton(true)
                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismissWithAnimation();
                                    }
                                })
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener
                                        () {
                                    // Confirming closes the dialog and then constructs a
                                    // ComplaintSubmitter for this request id with format "json";
                                    // cancelling only closes the dialog.
                                    @Override public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismissWithAnimation();

                                        ComplaintSubmitter myTaskS = new ComplaintSubmitter(CONTEXT,
                                                req, "json");
                                    }
                                })
                                .show();
                    } else {
                        new SweetAlertDialog(CONTEXT, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText(CONTEXT.getResources().getString(R.string.oops))
                                .setContentText(CONTEXT.getResources().getString(R.string
                                        .req_not))
                                .show();
                    }
                } else {
                    new SweetAlertDialog(CONTEXT, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(CONTEXT.getResources().getString(R.string.oops))
                            .setContentText(CONTEXT.getResources().getString(R.string.sorry))
                            .show();
                }
                break;
        }
    }

    public void getScroll(int pos) {

    }

    /**
     * Matches the query as a case-insensitive substring of the amount, mobile number, provider
     * name, status, request id or transaction id, using the default locale. For example, "50"
     * keeps a record whose amount is "500". The else-if chain adds each record at most once. Every
     * checked field must be non-null, or toLowerCase throws.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        // The list is cleared and rebuilt from allRecords each time, so a new query searches the
        // full set instead of narrowing the previous result.
        HISTORY_LIST.clear();
        // An empty query restores every record from the snapshot in its original order.
        if (charText.length() == 0) {
            HISTORY_LIST.addAll(allRecords);
        } else {
            for (TransactionRecord record : allRecords) {
                if (record.getAmt().toLowerCase(Locale.getDefault()).contains(charText)) {
                    HISTORY_LIST.add(record);
                } else if (record.getMn().toLowerCase(Locale.getDefault()).contains(charText)) {
                    HISTORY_LIST.add(record);
                } else if (record.getProvidername().toLowerCase(Locale.getDefault()).contains(charText)) {
                    HISTORY_LIST.add(record);
                } else if (record.getStatus().toLowerCase(Locale.getDefault()).contains(charText)) {
                    HISTORY_LIST.add(record);
                } else if (record.getReqid().toLowerCase(Locale.getDefault()).contains(charText)) {
                    HISTORY_LIST.add(record);
                } else if (record.getTranid().toLowerCase(Locale.getDefault()).contains(charText)) {
                    HISTORY_LIST.add(record);
                }
            }
        }
        // Makes the list re-read getCount and rebind its visible rows from the changed list.
        notifyDataSetChanged();
    }
}
