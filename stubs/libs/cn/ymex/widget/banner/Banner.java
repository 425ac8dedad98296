/*
 * Stand-in for cn.ymex.widget.banner.Banner (ymex Banner), written from the app's calls:
 * createView(...).bindView(...).setOnClickBannerListener(...).execute(list). A FrameLayout holding
 * a ViewPager with one page per item: each page is made by createView, filled by bindView, and a
 * tap on it goes to the click listener. It does not scroll by itself.
 */
package cn.ymex.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.ymex.widget.banner.callback.BindViewCallBack;
import cn.ymex.widget.banner.callback.CreateViewCallBack;
import cn.ymex.widget.banner.callback.OnClickBannerListener;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class Banner extends FrameLayout {
    private final ViewPager pager;
    private final List<Object> items = new ArrayList<>();
    private CreateViewCallBack createViewCallBack;
    private BindViewCallBack bindViewCallBack;
    private OnClickBannerListener onClickBannerListener;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner createView(CreateViewCallBack callBack) {
        this.createViewCallBack = callBack;
        return this;
    }

    public Banner bindView(BindViewCallBack<?, ?> callBack) {
        this.bindViewCallBack = callBack;
        return this;
    }

    public Banner setOnClickBannerListener(OnClickBannerListener<?, ?> listener) {
        this.onClickBannerListener = listener;
        return this;
    }

    public Banner execute(List<?> datas) {
        items.clear();
        if (datas != null) {
            items.addAll(datas);
        }
        pager.setAdapter(new Pages());
        return this;
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Object item = items.get(position);
            View page = createViewCallBack.createView(getContext(), container, position);
            if (bindViewCallBack != null) {
                bindViewCallBack.bindView(page, item, position);
            }
            page.setOnClickListener(v -> {
                if (onClickBannerListener != null) {
                    onClickBannerListener.clickBanner(v, item, position);
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
