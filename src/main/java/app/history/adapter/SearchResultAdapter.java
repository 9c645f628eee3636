/*
 * Shows transaction search results in a sticky-header list, built from a list of either
 * TransactionBean or StatusResponse. The constructor used decides which one, and the other list
 * field stays null. getCount, getView and filter each branch on whether TRANS_LIST is null. filter
 * refills the live list from a snapshot copied at construction, then tells the list to redraw.
 */
package app.history.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import app.common.OperatorCodes;

import com.zennero.R;
import com.nhaarman.listviewanimations.ArrayAdapter;

import app.model.TransactionBean;
import app.model.StatusResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class SearchResultAdapter extends ArrayAdapter<String> implements StickyListHeadersAdapter, OnClickListener{	
	private final Context CONTEXT;
	private List<TransactionBean> TRANS_LIST;
	private List<StatusResponse> REQ_LIST;
	private LayoutInflater LAYOUT_INFLATER;	
	private List<TransactionBean> allTransactions;
	private List<StatusResponse> allStatuses;

	/**
	 * TRANS_LIST keeps the caller's list by reference, so filtering changes the caller's list too.
	 * allTransactions is the unchanging snapshot that filter rebuilds from.
	 */
	public SearchResultAdapter(final Context context, List<TransactionBean> TransSearchBean) {
			CONTEXT = context;
			TRANS_LIST = TransSearchBean;
			LAYOUT_INFLATER = (LayoutInflater) CONTEXT.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			allTransactions = new ArrayList<TransactionBean>();
			allTransactions.addAll(TRANS_LIST);
	}
	
	
	/**
	 * This constructor fills REQ_LIST and leaves TRANS_LIST null, so every other method takes its
	 * status-response branch.
	 */
	public SearchResultAdapter(final Context context, List<StatusResponse> TransSearchReqBean,String req) {
		CONTEXT = context;
		REQ_LIST = TransSearchReqBean;
		LAYOUT_INFLATER = (LayoutInflater) CONTEXT.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		allStatuses = new ArrayList<StatusResponse>();
		allStatuses.addAll(REQ_LIST);

}

	@Override
	public int getCount() {
		// When TRANS_LIST is null, the count comes from REQ_LIST.
		int count = 0;
		if(TRANS_LIST !=null){
			count = TRANS_LIST.size();
		}else{
			count = REQ_LIST.size();
		}
		return count;
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public boolean hasStableIds() {
		return true;
	}
	
	@Override
	public View getView(final int position, View contentView, final ViewGroup parent) {
		final ViewHolder holder;
		
		// Row views are looked up only when a row is first inflated. Recycled rows get their
		// ViewHolder back from the tag.
		if (contentView == null) {
			contentView = LAYOUT_INFLATER.inflate(R.layout.list_android_v13_view, parent,false);
			holder = new ViewHolder();
			holder.reqid = (TextView) contentView.findViewById(R.id.req);
			holder.mn = (TextView) contentView.findViewById(R.id.mn);
			holder.status = (TextView) contentView.findViewById(R.id.status);
			holder.balance = (TextView) contentView.findViewById(R.id.balance);
			holder.remark = (TextView) contentView.findViewById(R.id.remark);
			holder.field1 = (TextView) contentView.findViewById(R.id.field1);
			holder.ec = (TextView) contentView.findViewById(R.id.ec);
		
			contentView.setTag(holder);
		} else {
			holder = (ViewHolder) contentView.getTag();
		}
		
		// Balance text is set only for status responses. In both branches the error code is turned
		// into readable text by OperatorCodes.errorCode.
		if(TRANS_LIST !=null){
			holder.reqid.setText("Req ID : "+ TRANS_LIST.get(position).getReqid());
			holder.mn.setText("Mobile Number : "+ TRANS_LIST.get(position).getMn());
			holder.status.setText("Status : "+ TRANS_LIST.get(position).getStatus());
			holder.remark.setText("Remark : "+ TRANS_LIST.get(position).getRemark());
			holder.field1.setText("OP Transaction ID : "+ TRANS_LIST.get(position).getField1());
			holder.ec.setText("Transaction Status : "+ OperatorCodes.errorCode(CONTEXT,TRANS_LIST.get(position).getEc()));
		}else if(REQ_LIST !=null){
		
			holder.reqid.setText("Req ID : "+ REQ_LIST.get(position).getReqid());
			holder.mn.setText("Mobile Number : "+ REQ_LIST.get(position).getMn());
			holder.status.setText("Status : "+ REQ_LIST.get(position).getStatus());
			holder.balance.setText("Balance : "+ REQ_LIST.get(position).getBalance());
			holder.remark.setText("Remark : "+ REQ_LIST.get(position).getRemark());
			holder.field1.setText("OP Transaction ID : "+ REQ_LIST.get(position).getField1());
			holder.ec.setText("Transaction Status : "+ OperatorCodes.errorCode(CONTEXT,REQ_LIST.get(position).getEc()));
			
		}
		
		return contentView;
		
		
	}

	@Override
	public View getHeaderView(int position, View contentView, final ViewGroup parent) {
		HeaderViewHolder holder;
		if (contentView == null) {
			contentView = LayoutInflater.from(CONTEXT).inflate(R.layout.list_header, parent,false);
			holder = new HeaderViewHolder();
			contentView.setTag(holder);
		} else {
			holder = (HeaderViewHolder) contentView.getTag();
		}
		
		return contentView;
	}

	@Override
	public long getHeaderId(int position) {
		// one header per block of 100 rows
		return (position / 100);
	}

	private static class HeaderViewHolder {
	}

	class ViewHolder {
		public TextView reqid; 
		public TextView mn; 
		public TextView status; 
		public TextView field1; 
		public TextView ec; 
		public TextView balance; 
		public TextView remark; 
	}

	@Override
	public void onClick(View v) {
		
	}

	// Keeps only the rows whose mobile number, remark or status contains the text
	public void filter(String charText) 
	{
		// Each call starts from the full snapshot, not from the last filtered result, so searches
		// do not narrow step by step. Matching ignores case in the default locale. For example,
		// "succ" keeps a row whose status is "Success", and empty text brings back every row.
		if(TRANS_LIST !=null){
			charText = charText.toLowerCase(Locale.getDefault());
			// The live list is cleared before it is refilled, so rows from the previous result
			// never remain.
			TRANS_LIST.clear();
			if (charText.length() == 0) 
			{
				TRANS_LIST.addAll(allTransactions);
			} 
			else 
			{
				for (TransactionBean transaction : allTransactions) 
				{
					// The else-if chain adds a row at most once, even when several of its fields
					// match the text.
					if (transaction.getMn().toLowerCase(Locale.getDefault()).contains(charText)) 
					{
						TRANS_LIST.add(transaction);
					}else if (transaction.getRemark().toLowerCase(Locale.getDefault()).contains(charText)) 
					{
						TRANS_LIST.add(transaction);
					}else if (transaction.getStatus().toLowerCase(Locale.getDefault()).contains(charText)) 
					{
						TRANS_LIST.add(transaction);
					}
					
				}
			}
		}else if(REQ_LIST !=null){

			// This mirrors the transaction branch for status responses, refilling REQ_LIST from
			// allStatuses.
			charText = charText.toLowerCase(Locale.getDefault());
			REQ_LIST.clear();
			if (charText.length() == 0) 
			{
				REQ_LIST.addAll(allStatuses);
			} 
			else 
			{
				for (StatusResponse status : allStatuses) 
				{
					if (status.getMn().toLowerCase(Locale.getDefault()).contains(charText)) 
					{
						REQ_LIST.add(status);
					}else if (status.getRemark().toLowerCase(Locale.getDefault()).contains(charText)) 
					{
						REQ_LIST.add(status);
					}else if (status.getStatus().toLowerCase(Locale.getDefault()).contains(charText)) 
					{
						REQ_LIST.add(status);
					}
					
				}
			}
			
		}
		// The list redraws only after this call, so it picks up the new count and rows.
		notifyDataSetChanged();
	}
}
