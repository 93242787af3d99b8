/*
 * Click listener of a consultation list row that opens the consultation detail screen.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import vn.elvefen.gongyi_member.activity.ConsultationDetailActivity;

final class ConsultationOpenClickListener implements View.OnClickListener
{
	final ConsultationListViewHolder holder;
	final ConsultationAdapter adapter;
	
	ConsultationOpenClickListener(ConsultationListViewHolder holder, ConsultationAdapter adapter)
	{
		this.holder = holder;
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v)
	{
		// Starts the detail screen with the context of the holder's adapter; the intent carries no
		// extras.
		Intent intent = new Intent(holder.adapter.context, ConsultationDetailActivity.class);
		holder.adapter.context.startActivity(intent);
	}
}
