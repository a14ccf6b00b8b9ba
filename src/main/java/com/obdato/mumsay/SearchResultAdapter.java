/*
 * Feeds a sticky-header search list in which rows are SearchVO items and sections come from each
 * item's head id. The constructor tags each item with a head id from its type. In mode 2 it also
 * trims the list to at most four items per type, turns the fourth into a see-more row, and
 * publishes the result to SearchActivity.searchResults. Mode 0 shows search history under one
 * header; modes 1 and 2 show titles and content with matched keywords coloured.
 */
package com.obdato.mumsay;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdato.mumsay.entity.SearchVO;
import com.obdato.mumsay.volley.RequestManager;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public final class SearchResultAdapter extends BaseAdapter implements
		StickyListHeadersAdapter {
	private Context context;

	private List<String> keywords;

	private List<SearchVO> items;
	private int mode;

	private LayoutInflater inflater;

	/**
	 * Indexed by head id minus one: 1 food (EAT), 2 articles (NEWS), 3 encyclopedia (any other
	 * type), 4 can-or-can't-do (MAKE).
	 */
	private String[] sectionTitles = new String[] { "相关食物", "相关文章", "相关百科", "能不能做" };

	/**
	 * 匹配搜索关键字
	 * 
	 * @param title
	 * @return title中所含的与关键字keywords匹配的列表
	 */
	private List<String> matchKeywords(String title) {
		// Uses a plain substring test, so "egg" also matches "eggplant", and keeps the keywords'
		// order. The result is null rather than empty when no keyword list was given.
		List<String> result = new ArrayList<String>();
		if (null == keywords) {
			result = null;
		} else {
			for (String str : keywords) {
				if (title.indexOf(str) >= 0) {
					result.add(str);
				}
			}
		}
		return result;

	}

	/**
	 * Colours every occurrence purple. Advancing start by one instead of by the key length also
	 * marks overlapping matches: key "aa" in "aaa" gives spans 0–2 and 1–3.
	 */
	private void highlightKeywords(TextView textView, String src,
			List<String> keywords) {
		SpannableStringBuilder style = new SpannableStringBuilder(src);
		for (String key : keywords) {
			int start = 0;
			while (true) {
				start = src.indexOf(key, start);
				if (start < 0)
					break;
				int end = start + key.length();
				style.setSpan(new ForegroundColorSpan(context.getResources()
						.getColor(R.color.purple)), start, end,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				start++;
			}
		}
		textView.setText(style);
	}

	/**
	 * Writes the head id into the caller's SearchVO objects: NEWS 2, EAT 1, MAKE 4, anything else
	 * 3.
	 */
	public SearchResultAdapter(Context context, List<SearchVO> items, int mode,
			List<String> keyword) {
		this.context = context;
		this.keywords = keyword;
		this.items = new ArrayList<SearchVO>();
		for (SearchVO t : items) {
			if ("NEWS".equals(t.getType())) {
				t.setHeadId(2);
			} else if ("EAT".equals(t.getType())) {
				t.setHeadId(1);
			} else if ("MAKE".equals(t.getType())) {
				t.setHeadId(4);
			} else {
				t.setHeadId(3);
			}
		}
		this.mode = mode;
		// 索引页面只显示三条数据以及一个查看更多
		if (mode == 2) {
			// Each type has its own counter. Items at counts 0–2 are kept, the one at 3 is kept
			// with its title replaced by a see-more label, and later ones are skipped. For
			// example, six NEWS items give three article rows plus one see-more row.
			int i = 0;
			int j = 0;
			int k = 0;
			int m = 0;
			for (SearchVO t : items) {
				if ("NEWS".equals(t.getType())) {
					if (i > 3) {
						continue;
					}
					if (i == 3) {
						t.setNewsTitle("查看更多相关文章");
					}
					this.items.add(t);
					i++;
				} else if ("MAKE".equals(t.getType())) {
					if (j > 3) {
						continue;
					}
					if (j == 3) {
						t.setNewsTitle("查看更多相关能不能做");
					}
					this.items.add(t);
					j++;

				} else if ("EAT".equals(t.getType())) {
					if (m > 3) {
						continue;
					}
					if (m == 3) {
						t.setNewsTitle("查看更多相关食物");
					}
					this.items.add(t);
					m++;

				} else {
					if (k > 3) {
						continue;
					}
					if (k == 3) {
						t.setNewsTitle("查看更多相关百科");
					}
					this.items.add(t);
					k++;
				}
			}
			// Shares the list object itself, retitled rows included.
			SearchActivity.searchResults = this.items;
		} else {
			this.items = items;
		}
		inflater = LayoutInflater.from(context);
	}

	@Override
	public long getHeaderId(int position) {
		// In mode 0 every row returns 0, so the list shows a single history header.
		return mode > 0 ? items.get(position).getHeadId() : 0;

	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		HeaderViewHolder holder;
		if (convertView == null) {
			holder = new HeaderViewHolder(this);
			convertView = inflater.inflate(R.layout.item_header, parent, false);
			holder.headerText = (TextView) convertView
					.findViewById(R.id.item_content);
			convertView.setTag(holder);
		} else {
			holder = (HeaderViewHolder) convertView.getTag();
		}
		switch (mode) {
		case 0:
			holder.headerText.setText("搜索历史");
			break;
		case 1:
		case 2:
			holder.headerText.setText(sectionTitles[(int) getHeaderId(position) - 1]);
			break;
		default:
			break;
		}

		return convertView;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates a new row on every call. History and see-more rows use item_search; other
		// result rows use item_search2.
		SearchVO item = items.get(position);
		if (mode == 0
				|| item.getNewsTitle().startsWith("查看更多相关")) {
			convertView = inflater.inflate(R.layout.item_search, parent, false);
		} else {
			convertView = inflater
					.inflate(R.layout.item_search2, parent, false);
		}
		TextView itemContent = (TextView) convertView
				.findViewById(R.id.item_content);
		TextView textView = (TextView) convertView
				.findViewById(R.id.item_sub_content);
		ImageView itemIcon = (ImageView) convertView
				.findViewById(R.id.item_icon);
		if (item.getNewsTitle().startsWith("查看更多相关")) {
			itemIcon.setVisibility(View.GONE);
			itemContent.setCompoundDrawablesWithIntrinsicBounds(context
					.getResources().getDrawable(R.drawable.icon_search), null,
					null, null);
			itemContent.setTextColor(context.getResources().getColor(
					R.color.gray_888888));
		} else {
			itemContent.setCompoundDrawables(null, null, null, null);
			itemContent.setTextColor(context.getResources().getColor(
					R.color.black_111111));
			

		}
		// Rows without an image URL, and see-more rows, hide the thumbnail. The others load it
		// through RequestManager, with the same default drawable for both drawable arguments.
		if (mode != 0) {
			if (TextUtils.isEmpty(item.getImg())||item.getNewsTitle().startsWith(
					"查看更多相关")) {
				itemIcon.setVisibility(View.GONE);
			} else {
				RequestManager.loadImage(item.getImg(), itemIcon,
						R.drawable.default_img_160x120,
						R.drawable.default_img_160x120);
			}
		}
		if (mode != 0) {
			if (!TextUtils.isEmpty(item.getImg())
					&& !(item.getNewsTitle().startsWith("查看更多相关"))) {
				RequestManager.loadImage(item.getImg(), itemIcon,
						R.drawable.default_img_160x120,
						R.drawable.default_img_160x120);
			}
		}
		if (mode == 0) {
			itemContent.setText(item.getKeyWord());
		} else {
			String src = item.getNewsTitle();

			List<String> keyList = matchKeywords(src);
			if (keyList.size() == 0||item.getNewsTitle().startsWith(
					"查看更多相关")) {
				itemContent.setText(src);
			} else {
				highlightKeywords(itemContent, src, keyList);
			}
		}
		// Null when the inflated layout has no item_sub_content. Empty content leaves the inflated
		// text in place.
		if (textView != null) {
			if (!TextUtils.isEmpty(item.getNewsContent())) {
				List<String> keyList = matchKeywords(item.getNewsContent());
				if (keyList.size() == 0) {
					textView.setText(item.getNewsContent());
				} else {
					highlightKeywords(textView, item.getNewsContent(), keyList);
				}
			}
		}
		return convertView;
	}

}
