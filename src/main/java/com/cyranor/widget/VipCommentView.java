/*
 * Shows seven fixed user comments in a vertical list, each with an avatar, a star count, up to
 * three style labels and up to three images. Construction with attributes runs initView, which
 * fills two name-keyed lookup maps, sets up the RecyclerView and builds the row entities on an IO
 * thread. A stored preference timestamp decides whether the shared index order is shuffled before
 * the rows are built. The rows reach CommentAdapter on the main thread, and it hides any empty
 * label and any image slot holding -1.
 */
package com.cyranor.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyranor.adapter.VerSpaceItemDecoration;
import com.cyranor.design.R;
import com.cyranor.entity.CommentEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.AppUtils;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.DateUtil;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.PrefsUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class VipCommentView extends RelativeLayout {

    /**
     * Preference key for the millisecond time of the last shuffle; 0 is treated as never shuffled.
     */
    private static final String MORE_DAY_VIP="MORE_DAY_VIP";
    /**
     * Comment texts, read by the same index as names and headList, so all three lists must keep
     * seven entries in matching order.
     */
    private final List<String> contents= Arrays.asList(
            "真是太可了！什么风格都有，爱死萌漫风了，再也不愁头像素材了！就是月会员有定小贵！如果便宜点就好了，希望能够有更多的漫画风格！",
            "女朋友看了抖音漫画奥义后，一直不知道如何变漫画脸，下载糖图后发现会员可以使用效果，最终购买了会员试试，发现效果还不错！还可以做情侣头像，挺值的！",
            "想不到男生变身漫画也不错！天使风看上去很有男人味，卡通动漫比较可爱，不同风格不同感觉，价格方面还能接受吧。",
            "很多时候都不知道要放什么头像合适，发现这个漫画脸真的可以提供颜值不少！主要是大爷们也能用",
            "一直在观望是否要入手一个会员，最终还是经不住诱惑，立马拿可爱的儿子下手了！他还很喜欢！点个赞",
            "真的是一键变漫画！而且非常适合做头像，再也不担心换啥头像了，已经安利给身边的姐妹们了，赶紧用起来吧！",
            "完全不输抖音效果好吗？！这就是真实的颜值，哈哈哈");

    /**
     * Each name is also the key into tab and imgTab. A name missing from those maps gets no labels
     * and no images.
     */
    private final List<String> names=Arrays.asList("小九九",
            "Katherine",
            "小王子",
            "青春不悔",
            "兔斯基",
            "梦豆豆",
            "开心果的快乐");

    /**
     * Display order as indices into contents, names and headList; it must hold each of 0..6
     * exactly once. Arrays.asList supports set, so Collections.shuffle can reorder it in place.
     */
    private final List<Integer> list= Arrays.asList(0,1,2,3,4,5,6);

    /**
     * Style labels per name; only the first three entries of each list are shown.
     */
    private final HashMap<String,List<String>> tab=new HashMap<>();

    /**
     * Image resource ids per name; only the first three are used, and unfilled slots become -1.
     */
    private final HashMap<String,List<Integer>> imgTab=new HashMap<>();

    /**
     * Avatar per index, parallel to contents and names.
     */
    private final List<Integer> headList=Arrays.asList(R.drawable.comment_icon_1,
            R.drawable.person_one,
            R.drawable.person_two,
            R.drawable.person_three,
            R.drawable.person_four,
            R.drawable.person_five,
            R.drawable.person_six);


    /**
     * The maps are filled before the Observable is created, because its body reads them on the IO
     * thread right after subscription.
     */
    @SuppressLint("CheckResult")
    private void initView(Context context, AttributeSet attrs) {
        View view= LayoutInflater.from(context).inflate(R.layout.commonet_layout,this,true);

        // Clearing first keeps each map to exactly these seven entries if initView runs again on
        // the same instance.
        tab.clear();
        tab.put("小九九",Arrays.asList("萌漫风","美漫风","卡通动漫风"));
        tab.put("Katherine",Arrays.asList("天使风","皮克斯风"));
        tab.put("小王子",Arrays.asList("卡通动漫","港漫风","皮克斯动漫"));
        tab.put("青春不悔",Arrays.asList("3D卡通动漫"));
        tab.put("兔斯基",Arrays.asList("3d卡通动漫"));
        tab.put("梦豆豆",Arrays.asList("日漫风","美漫风","皮克斯动漫"));
        tab.put("开心果的快乐",Arrays.asList("3d卡通"));

        imgTab.clear();
        imgTab.put("小九九",Arrays.asList(R.drawable.wz_img_1,R.drawable.wz_img2,R.drawable.wz_img_3));
        imgTab.put("Katherine",Arrays.asList(R.drawable.k_img_1,R.drawable.k_img_2,R.drawable.k_img_3));
        imgTab.put("小王子",Arrays.asList(R.drawable.w_img_1,R.drawable.w_img_2,R.drawable.w_img_3));
        imgTab.put("青春不悔",Arrays.asList(R.drawable.qc_img_1));
        imgTab.put("兔斯基",Arrays.asList(R.drawable.tsj_img_1));
        imgTab.put("梦豆豆",Arrays.asList(R.drawable.dd_img_1));
        imgTab.put("开心果的快乐",Arrays.asList(R.drawable.kxg_img_1));



        RecyclerView recyclerView=view.findViewById(R.id.recycler);
        recyclerView.addItemDecoration(new VerSpaceItemDecoration(context));

        // With canScrollVertically returning false, the RecyclerView never scrolls vertically on
        // its own.
        LinearLayoutManager manager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(RecyclerView.VERTICAL);

        recyclerView.setLayoutManager(manager);
        CommentAdapter adapter=new CommentAdapter();
        recyclerView.setAdapter(adapter);

        // Only onNext is ever called. Any error goes to the empty handler, so the adapter keeps
        // whatever data it already had.
        Observable.<List<CommentEntity>>create(emitter -> {
            List<CommentEntity> datas=new ArrayList<>();


            // Reshuffle the comment order at most once per day
            long lastShuffleTime = PrefsUtil.getInstance().getLong(MORE_DAY_VIP, 0L);
            // DateUtil checks whether the stored time falls on today; only a missing or older
            // timestamp triggers a shuffle.
            if(lastShuffleTime==0||!DateUtil.isToday(lastShuffleTime)){
                Collections.shuffle(list);

                // The shuffle reorders only this instance's list, and the time is saved
                // afterwards. A view created later the same day therefore skips the shuffle and
                // shows order 0..6.
                PrefsUtil.getInstance().putLong(MORE_DAY_VIP,System.currentTimeMillis());
            }

            // Each pass maps one index to the text, name and avatar at that position. For example,
            // if list.get(0) is 3, the first row shows contents[3], names[3] and headList[3].
            for(int i=0;i<list.size();i++){
                int index = list.get(i);
                String content=contents.get(index);
                String name=names.get(index);
                int img=headList.get(index);


                // Labels start as null so the adapter hides slots the name's list does not fill. A
                // two-entry list leaves name_three null, and any fourth entry is ignored.
                String name_one=null;
                String name_two=null;
                String name_three=null;

                List<String> styleNames = tab.get(name);
                if(styleNames!=null){
                    for(int j=0;j<styleNames.size();j++){
                        if(j==0){
                            name_one= styleNames.get(0);
                        }else if(j==1){
                            name_two= styleNames.get(1);
                        }else if(j==2){
                            name_three= styleNames.get(2);
                        }
                    }
                }

                // -1 marks an empty image slot. A name with one image keeps imgIdTwo and
                // imgIdThree at -1, so img2 and img3 are hidden.
                int imgIdOne=-1;
                int imgIdTwo=-1;
                int imgIdThree=-1;
                List<Integer> imgIds = this.imgTab.get(name);
                if(imgIds!=null){
                    for(int j=0;j<imgIds.size();j++){
                        if(j==0){
                            imgIdOne= imgIds.get(0);
                        }else if(j==1){
                            imgIdTwo= imgIds.get(1);
                        }else if(j==2){
                            imgIdThree= imgIds.get(2);
                        }
                    }
                }



                // The star count comes from AppUtils.getRandom(4,5), and the adapter shows the
                // fifth star only when that count is at least 5.
                datas.add(new CommentEntity()
                        .setContent(content)
                        .setName(name)
                        .setRes(img)
                        .setStartCount(AppUtils.getRandom(4,5))
                        .setNameOne(name_one)
                        .setNameThree(name_three)
                        .setNameTwo(name_two)
                        .setImgResIdOne(imgIdOne)
                        .setImgResIdTwo(imgIdTwo)
                        .setImgResIdThree(imgIdThree)
                );
            }

            // The whole list is emitted once, after all seven rows are built.
            emitter.onNext(datas);

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(adapter::setNewInstance, throwable -> {});
    }


    public VipCommentView(Context context) {
        super(context);
    }

    public VipCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public VipCommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }




    /**
     * Binds each CommentEntity to vip_comment_layout rows through BaseQuickAdapter's view holder.
     */
    public static class CommentAdapter extends BaseQuickAdapter<CommentEntity, BaseViewHolder> {


        public CommentAdapter() {
            super(R.layout.vip_comment_layout);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder helper, CommentEntity item) {

            // A null label counts as empty for TextUtils.isEmpty, so rows with fewer styles hide
            // the unused label views.
            helper.setVisible(R.id.star_five,item.getStartCount()>=5)
                    .setVisible(R.id.tv_one,!TextUtils.isEmpty(item.getNameOne()))
                    .setVisible(R.id.tv_two,!TextUtils.isEmpty(item.getNameTwo()))
                    .setVisible(R.id.tv_three,!TextUtils.isEmpty(item.getNameThree()))
                    .setVisible(R.id.img1,item.getImgResIdOne()!=-1)
                    .setVisible(R.id.img2,item.getImgResIdTwo()!=-1)
                    .setVisible(R.id.img3,item.getImgResIdThree()!=-1)

            ;

            helper.setText(R.id.name,item.getName())
                    .setText(R.id.content,item.getContent())
                    .setText(R.id.tv_one,item.getNameOne())
                    .setText(R.id.tv_two,item.getNameTwo())
                    .setText(R.id.tv_three,item.getNameThree());

            helper.setImageResource(R.id.head,item.getRes());

            // The -1 guards keep the empty-slot marker from ever being passed to setImageResource.
            // A skipped view keeps its previous drawable but stays hidden by the visibility step
            // above.
            if(item.getImgResIdOne()!=-1){
                helper.setImageResource(R.id.img1,item.getImgResIdOne());
            }
            if(item.getImgResIdTwo()!=-1){
                helper.setImageResource(R.id.img2,item.getImgResIdTwo());
            }
            if(item.getImgResIdThree()!=-1){
                helper.setImageResource(R.id.img3,item.getImgResIdThree());
            }





        }
    }


}
