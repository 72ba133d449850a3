/*
 * Lays out a RecyclerView list as header rows, then content rows, then one trailing row. That row
 * is either a placeholder empty view or a loading footer. Subclasses supply the counts and the
 * header and content holders. getItemCount and getItemViewType both derive positions from
 * getHeaderCount and getContentCount, so those two must agree between calls. The public loading
 * and loadFinished flags and the footer text are read each time the footer is bound, so a change
 * shows only after that row is rebound.
 */
package com.brimerex.mymall.common.appwidget.list;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimerex.mymall.R;
import com.brimerex.mymall.common.utils.LogUtils;

import butterknife.Bind;
import butterknife.ButterKnife;

/**
 * T1 is the header holder type and T2 the content holder type. The adapter itself is the click
 * listener that attachHolder installs.
 */
public abstract class MYListViewDefaultAdapter<T1 extends MYDefaultViewHolder, T2 extends MYDefaultViewHolder> extends RecyclerView.Adapter implements View.OnClickListener
{
    // view types
    protected static final int ITEM_TYPE_HEADER = 65535;
    protected static final int ITEM_TYPE_FOOTER = 65536;
    protected static final int ITEM_TYPE_EMPTY = 65537;
    /**
     * The section adapters add types from 65539 upward, so these four codes must stay distinct
     * from those.
     */
    protected static final int ITEM_TYPE_CONTENT = 65538;

    private View emptyView = null;
    protected View footerView = null;

    /**
     * Once true, no footer row is counted while content exists, and a footer that is bound is
     * collapsed to zero height.
     */
    public boolean loadFinished = false;
    /**
     * Chooses between the rotating loading footer and the static loaded text. It is only consulted
     * while loadFinished is false.
     */
    public boolean loading = true;

    /**
     * Null means a footer that is not loading shows the default loaded string.
     */
    private String footerText = null;

    @Override
    public int getItemCount()
    {
        // Example: 1 header, 5 content rows and loadFinished false give 1 + 5 + 0 + 1 = 7. No
        // content with an empty view set gives 1 + 0 + 1 + 0 = 2, so the footer and the empty view
        // are never counted together.
        return getHeaderCount()
                + getContentCount()
                + ((emptyView == null || getContentCount() != 0)?0:1)
                + ((getContentCount() > 0 && !loadFinished)?1:0);
    }

    @Override
    public int getItemViewType(int position)
    {
        // The single row right after content is the footer when there is content or no empty view,
        // and the empty view otherwise. With 1 header and 5 content rows, position 0 is a header,
        // 1 to 5 are content and 6 is the footer.
        return position < getHeaderCount()?
                ITEM_TYPE_HEADER
                :(position == getHeaderCount() + getContentCount() ?
                    (getContentCount() != 0 || emptyView == null ?
                            ITEM_TYPE_FOOTER
                            : ITEM_TYPE_EMPTY)
                    : ITEM_TYPE_CONTENT);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        T1 header;
        MYDefaultViewHolder viewHolder;
        switch (viewType)
        {
            case ITEM_TYPE_EMPTY:
                // Each empty holder wraps the same emptyView instance that was passed to
                // setEmptyView.
                viewHolder = new MYDefaultViewHolder(emptyView);
                break;
            case ITEM_TYPE_HEADER:
                header = createHeaderViewHolder(parent);
                viewHolder = header;
                break;
            case ITEM_TYPE_FOOTER:
                // Each footer holder gets its own inflated view, and footerView keeps the most
                // recent one.
                footerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_listview_footer, parent, false);
                viewHolder = new MYDefaultFootViewHolder(footerView);
                break;
            case ITEM_TYPE_CONTENT:
            default:
                T2 content = createItemViewHolder(parent);
                viewHolder = content;
                break;
        }

        return viewHolder;
    }

    public abstract T1 createHeaderViewHolder(ViewGroup parent);
    public abstract void bindHeaderViewHolder(T1 headerViewHolder);
    public abstract T2 createItemViewHolder(ViewGroup parent);
    public abstract void bindItemViewHolder(T2 holder);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // Header holders get their absolute position. Footer and content holders get position
        // minus getHeaderCount, an index counted from the first content row.
        switch (getItemViewType(position))
        {
            case ITEM_TYPE_HEADER:
                ((MYDefaultViewHolder)holder).position = position;
                bindHeaderViewHolder((T1)holder);
                break;
            case ITEM_TYPE_FOOTER:
                ((MYDefaultViewHolder)holder).position = position - getHeaderCount();

                MYDefaultFootViewHolder footViewHolder = (MYDefaultFootViewHolder)holder;
                if(!loadFinished)
                {
                    holder.itemView.setVisibility(View.VISIBLE);
                    if(loading)
                    {
                        // The rotate animation is loaded and restarted on every bind of a loading
                        // footer.
                        footViewHolder.tv_loading.setText(footViewHolder.tv_loading.getResources().getString(R.string.listview_footer_loading));
                        footViewHolder.iv_loading.setVisibility(View.VISIBLE);
                        Animation myRotate = AnimationUtils.loadAnimation(footViewHolder.iv_loading.getContext(), R.anim.rotate);
                        footViewHolder.iv_loading.startAnimation(myRotate);
                    }
                    else
                    {
                        footViewHolder.iv_loading.clearAnimation();
                        footViewHolder.iv_loading.setVisibility(View.GONE);
                        // A text from setFooterText replaces the default loaded string.
                        if(footerText == null)
                            footViewHolder.tv_loading.setText(footViewHolder.tv_loading.getResources().getString(R.string.listview_footer_loaded));
                        else
                            footViewHolder.tv_loading.setText(footerText);
                    }
                }
                else
                {
                    // With loading finished, the footer is collapsed by zeroing its layout height
                    // rather than by changing its visibility.
                    ViewGroup.LayoutParams params = footViewHolder.itemView.getLayoutParams();
                    params.height = 0;
                    footViewHolder.itemView.setLayoutParams(params);
                }
                break;
            case ITEM_TYPE_EMPTY:
                // The empty view needs no binding; only a log line is written.
                LogUtils.log("listview empty, show the default view");
                break;
            case ITEM_TYPE_CONTENT:
                ((MYDefaultViewHolder) holder).position = position - getHeaderCount();
                bindItemViewHolder((T2)holder);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v)
    {

    }

    public abstract int getHeaderCount();
    public abstract int getContentCount();

    public void setEmptyView(View view)
    {
        emptyView = view;
    }

    /**
     * Tags the view with its holder and routes its clicks to this adapter's onClick, so an
     * override can get the holder back through getTag.
     */
    public void attachHolder(View view, MYDefaultViewHolder viewHolder)
    {
        view.setTag(viewHolder);
        view.setOnClickListener(this);
    }

    /**
     * Holder for the loading footer. ButterKnife fills the loading image and status text from the
     * inflated footer layout.
     */
    class MYDefaultFootViewHolder extends MYDefaultViewHolder
    {
        @Bind(R.id.iv_loading) public ImageView iv_loading;
        @Bind(R.id.tv_loading) public TextView tv_loading;

        public MYDefaultFootViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Read on the next bind of a footer that is not loading. Pass null to return to the default
     * text.
     */
    public void setFooterText(String text)
    {
        footerText = text;
    }

    public abstract void loadMore();
}
