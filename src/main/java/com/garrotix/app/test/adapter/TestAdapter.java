/*
 * RecyclerView adapter over TestInfo items whose rows each hold an image and a delete control. A
 * tap on delete is passed to the base class's mOnViewClickListener with the row position.
 */
package com.garrotix.app.test.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrotix.app.R;
import com.garrotix.app.base.BaseRecyclerViewAdapter;
import com.garrotix.app.test.bean.TestInfo;

public class TestAdapter extends BaseRecyclerViewAdapter <TestInfo,TestAdapter.MyHolder>{


    public TestAdapter(Context context) {
        super(context);
    }
    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the row's layout params resolve.
        View view = inflater.inflate(R.layout.item_test,parent,false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        TestInfo testInfo = list.get(position);
        View.OnClickListener onClickListener = new View.OnClickListener() {@Override
        public void onClick(View v) {
            // The position is the one captured when this row was bound, passed with a fixed third
            // argument of 0.
            mOnViewClickListener.onViewClick(v,position,0);
        }
        };
        holder.delete.setOnClickListener(onClickListener);
    }


    public static class MyHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_bmp)
        ImageView iv_bmp;
        @BindView(R.id.delete)
        View delete;
        public MyHolder(View itemView) {
            super(itemView);
            // Fills iv_bmp and delete from the row view, so delete is set before any bind call
            // attaches its listener.
            ButterKnife.bind(this,itemView);
        }
    }



}
