/*
 * Shows a list of strings as single-choice rows. The row at checkPosition gets a visible marker
 * image and the first text colour, and every other row hides the marker and uses the second
 * colour. A tap moves checkPosition to that row, redraws all rows so the old and new choice both
 * update, and then tells the optional listener.
 */
package com.nornelix.medicalDoctor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nornelix.medicalDoctor.R;

import java.util.ArrayList;
import java.util.List;

public class MySpiRVAdapter extends RecyclerView.Adapter<MySpiRVAdapter.MyViewHolder> {

    private Context context;
    /**
     * The constructor overwrites this empty list with the caller's own list reference, so changes
     * the caller makes show up after a notify call.
     */
    List<String> list = new ArrayList<>();
    private MyOnItemSelectListener myListener;

    /**
     * Starts at the int default of 0, so the first row looks selected before any tap. For example,
     * with three strings, row 0 shows the marker until row 2 is tapped.
     */
    private int checkPosition;

    public interface MyOnItemSelectListener {
        void onItemSelect(View v, int position);
    }

    public MySpiRVAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemSelect(MyOnItemSelectListener myListener) {
        this.myListener = myListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spinner_community, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.tvCommunityItem.setText(list.get(position));
        if (checkPosition == position) {
            holder.ivSpiCommunityItem.setVisibility(View.VISIBLE);
            holder.tvCommunityItem.setTextColor(context.getResources().getColor(R.color.color_4A77EC));
        } else {
            holder.ivSpiCommunityItem.setVisibility(View.GONE);
            holder.tvCommunityItem.setTextColor(context.getResources().getColor(R.color.color_666666));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPosition = position;
                // Rebinding every row is what clears the marker from the previously chosen row;
                // updating only this holder would leave two rows marked.
                notifyDataSetChanged();

                // The selection moves and redraws even when no listener is set.
                if (myListener != null) {
                    myListener.onItemSelect(holder.itemView, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_community_item)
        TextView tvCommunityItem;
        @BindView(R.id.iv_spi_community_item)
        ImageView ivSpiCommunityItem;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
