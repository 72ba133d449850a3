/*
 * Base fragment for a list of comments of type T read from listLoader, with a right-side delete
 * option on each row and no header. Subclasses fill each row in initCommentView and react to
 * deletion in onDeleteComment. The adapter inflates item_comments rows from the hosting activity
 * and maps each holder's position to listLoader's items.
 */
package com.brimerex.mymall.context.comment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brimerex.mymall.R;
import com.brimerex.mymall.context.base.BaseListLoaderFragment;
import com.brimerex.mymall.holder.DefaultCommentViewHolder;
import com.dradera.api.appwidget.MYRightOptionView;
import com.dradera.api.appwidget.list.MYDefaultViewHolder;
import com.dradera.api.appwidget.list.MYRightDeleteListViewAdapter;

public abstract class CommentListBaseFragment<T> extends BaseListLoaderFragment<T> {


    @Override
    public void initView(View view) {
        super.initView(view);

        getListView().setAdapter(new CommentAdapter());

    }

    public abstract void initCommentView(DefaultCommentViewHolder listItemViewHolder, T entity);

    public abstract void onDeleteComment(DefaultCommentViewHolder holder, T item);

    class CommentAdapter extends MYRightDeleteListViewAdapter {

        public void reload() {
            listLoader.refresh();
        }


        @Override
        public MYDefaultViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
            // No header holder is created, which matches the leading count of 0.
            return null;
        }

        @Override
        public MYDefaultViewHolder onCreateItemViewHolder(ViewGroup parent) {
            return createHolder(parent);
        }

        @Override
        public int getContentCount() {
            // The row count is the loader's item count, so listLoader must exist before the list
            // asks for rows.
            return listLoader.getItems().size();
        }

        @Override
        public int getLeadingCount() {
            return 0;
        }

        public DefaultCommentViewHolder createHolder(ViewGroup parent) {
            // The parent only supplies layout parameters; the row is not attached here.
            View itemView = LayoutInflater.from(CommentListBaseFragment.this.getActivity()).inflate(R.layout.item_comments, parent, false);
            return new DefaultCommentViewHolder(itemView);
        }

        @Override
        public void onViewRecycled(MYDefaultViewHolder holder) {

        }

        @Override
        public void onBindItemViewHolder(MYDefaultViewHolder listItemViewHolder) {
            bindComment((DefaultCommentViewHolder) listItemViewHolder);
        }

        public void bindComment(DefaultCommentViewHolder listItemViewHolder) {
            T t = listLoader.getItems().get(listItemViewHolder.position);
            initCommentView(listItemViewHolder, t);
        }

        @Override
        public void onDeleteItem(MYDefaultViewHolder holder) {
            deleteComment((DefaultCommentViewHolder) holder);
        }

        public void deleteComment(DefaultCommentViewHolder holder) {
            // The subclass is notified while the item is still in the list at holder.position;
            // removing it first would shift later items and pass the wrong one.
            T item = listLoader.getItems().get(holder.position);
            onDeleteComment(holder, item);
            listLoader.getItems().remove(holder.position);
        }

        @Override
        public MYRightOptionView getRightOptionView(MYDefaultViewHolder holder) {
            return getOptionView((DefaultCommentViewHolder) holder);
        }

        public MYRightOptionView getOptionView(DefaultCommentViewHolder holder) {
            // The row's ly_comments_item is the right-option view the adapter uses for delete.
            return holder.ly_comments_item;
        }
    }

}
