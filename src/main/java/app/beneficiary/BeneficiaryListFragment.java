/*
 * Shows the beneficiaries held in the shared list cons.BENEDATA in a sticky-header list when that
 * list has entries, and otherwise inflates a separate fallback layout. The list is read once, when
 * the view is created. Tapping a row shows that entry's account number in a long toast.
 */
package app.beneficiary;

import app.history.adapter.BeneficiaryAdapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.zennero.R;

import app.constants.cons;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class BeneficiaryListFragment extends Fragment  {

    /**
     * Reassigned on every onCreateView to whichever of the two layouts was chosen.
     */
    View view;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // show the list only when beneficiaries are loaded
        if (cons.BENEDATA.size() > 0) {
            view = inflater.inflate(R.layout.tablist, container, false);
            StickyListHeadersListView benelist_view = (StickyListHeadersListView) view.findViewById(R.id.bene_list);
            benelist_view.setFitsSystemWindows(true);
            benelist_view.setBackgroundResource(R.drawable.background_shop);
            // The adapter and the click handler both read cons.BENEDATA, so a row's position is
            // used directly as an index into that list.
            BeneficiaryAdapter adapter = new BeneficiaryAdapter(getActivity(), cons.BENEDATA);
            benelist_view.setAdapter(adapter);

            benelist_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Toast.makeText(getActivity(), cons.BENEDATA.get(position).getAcnumber(), Toast.LENGTH_LONG).show();
                }
            });

        } else {
            // Fallback when the list is empty: no list view, adapter or click handling is set up
            // in this branch.
            view = inflater.inflate(R.layout.tab2_fragment, container, false);
        }
        return view;

    }
}
