/*
 * Fixes the catalogue of pet styles, each pairing a display title, a drawable icon, a zip file
 * name and the phrases it can say. Constants are declared in index order, so for every constant
 * index is one more than ordinal(). ZenleRexModel holds one constant together with per-user state.
 */
package zenlerex;

import com.privovio.shaogaoinvoice.R;

import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Twenty styles, each with five phrases. Each icon and zip name shares the constant's two-digit
 * suffix, e.g. BANANA07 uses banana_style_img07 and banana_style_img07.zip. ZenleRexModel
 * parcels a style by name(), so renaming a constant breaks reading parcels written before the
 * rename.
 */
public enum ZenleRex {
    /**
     * Each phrase list comes from CollectionsKt.listOf over an array, which gives a fixed-size
     * list, so adding or removing a phrase at runtime throws UnsupportedOperationException.
     */
    BANANA01(1, "囂之誕生", R.drawable.banana_style_img01, "banana_style_img01.zip", CollectionsKt.listOf(new String[]{"餓了餓了我要吃發票(ºωº)", "阿姆阿姆～我要吃發票！", "想要出去玩～哇～啊啊啊～", "別再睡覺了～陪我玩！", "好開心唷(　ﾟ∀ﾟ) ﾉ♡"})),
    BANANA02(2, "囂之幼幼班", R.drawable.banana_style_img02, "banana_style_img02.zip", CollectionsKt.listOf(new String[]{"哇～你掃載具了嗎？", "怎麼都沒買玩具給我呀！", "有人在嗎～快陪我玩！", "ヽ( ° ▽°)ノ", "哭哭，我想出去玩了！"})),
    BANANA03(3, "囂之屁孩耶", R.drawable.banana_style_img03, "banana_style_img03.zip", CollectionsKt.listOf(new String[]{"嘿～我又長大了一歲", "我瘋起來，連我自己都會怕", "兄弟不看利益，只講義氣", "贏要一起狂  輸要一起扛", "雖然我是屁孩 但我比你講義氣"})),
    BANANA04(4, "囂之青春痘", R.drawable.banana_style_img04, "banana_style_img04.zip", CollectionsKt.listOf(new String[]{"討厭！怎麼長了青春痘", "就算如此我還是超可愛", "青春的感覺真棒σ`∀´)σ", "跟我一起享受青春嗎", "啊！痘痘破了 好痛喔"})),
    BANANA05(5, "囂之完全體", R.drawable.banana_style_img05, "banana_style_img05.zip", CollectionsKt.listOf(new String[]{"哇喔！我是大人了！", "現在的我無人能敵啦～", "大人們的世界太難了", "歐耶歐耶 我們一起歐耶♫", "今天也元氣滿滿"})),
    BANANA06(6, "囂搞比讚", R.drawable.banana_style_img06, "banana_style_img06.zip", CollectionsKt.listOf(new String[]{"看看我巨大的拇指！讚！", "你太棒了！還不讚爆", "使用發票載具 地球給你個讚", "世上沒有更好的形容詞來稱讚你", "給你一個讚 表達我的心"})),
    BANANA07(7, "囂搞偷笑了", R.drawable.banana_style_img07, "banana_style_img07.zip", CollectionsKt.listOf(new String[]{"ㄎㄎ 我在笑你", "你剛才是不是偷放屁～", "被我抓到了吧！", "Funny～(〃∀〃)", "有點臭臭的 一定是你！"})),
    BANANA08(8, "囂搞好羨慕", R.drawable.banana_style_img08, "banana_style_img08.zip", CollectionsKt.listOf(new String[]{"天啊～你怎麼那麼可愛", "不要盯著我看 我會害羞", "好羨慕你 有雙朦朧的眼睛", "你願意分我一點顏值嗎？", "人生太不公平了～(´･_･`)"})),
    BANANA09(9, "召喚囂搞精靈", R.drawable.banana_style_img09, "banana_style_img09.zip", CollectionsKt.listOf(new String[]{"霹靂卡霹靂拉拉", "波波力那貝貝魯多", "囂搞～召喚術！", "我召喚了一個可愛的小傢伙呢！", "對！我就是在說你"})),
    BANANA10(10, "囂搞快樂轉圈", R.drawable.banana_style_img10, "banana_style_img10.zip", CollectionsKt.listOf(new String[]{"轉轉轉 我是小天鵝", "愛的魔力轉圈圈", "看我優雅又輕盈的體態", "咻咻 再轉個180度", "哎呀 頭有點暈了"})),
    BANANA11(11, "囂搞送你一個屁", R.drawable.banana_style_img11, "banana_style_img11.zip", CollectionsKt.listOf(new String[]{"噗噗 送你個大香屁", "響屁不臭 臭屁不響", "告訴你一個屁知識( ﾟдﾟ)", "人類每天會放14次屁！", "放屁有益身體健康喔！"})),
    BANANA12(12, "囂搞修但幾勒", R.drawable.banana_style_img12, "banana_style_img12.zip", CollectionsKt.listOf(new String[]{"先等一下 不要著急嘛～", "修但幾勒～(๑¯∀¯๑)", "威～你在煩惱什麼？", "生活哪有那麼多煩惱", "開心就好 so easy～"})),
    BANANA13(13, "囂搞PLEASE", R.drawable.banana_style_img13, "banana_style_img13.zip", CollectionsKt.listOf(new String[]{"再掃一張發票 拜託了！", "你有看到我眼中的渴望嗎？", "再靠近一點點", "我就跟你走", "拜託帶我走吧！"})),
    BANANA14(14, "囂搞詭計得逞了", R.drawable.banana_style_img14, "banana_style_img14.zip", CollectionsKt.listOf(new String[]{"嘻嘻 你上當了吧", "我一直在觀察你！", "你其實有點可愛", "還有點調皮(๑¯∀¯๑)", "看來我們會是好麻吉"})),
    BANANA15(15, "囂搞害羞小碎步", R.drawable.banana_style_img15, "banana_style_img15.zip", CollectionsKt.listOf(new String[]{"怎麼又盯著我看了,,Ծ‸Ծ,,", "可惡 我小鹿亂撞了～", "手足無措(TдT)", "別看我了 有點小害羞", "你又點我了 癢癢"})),
    BANANA16(16, "囂搞堅強的哭哭", R.drawable.banana_style_img16, "banana_style_img16.zip", CollectionsKt.listOf(new String[]{"我藍瘦(⋟﹏⋞)", "但我留的不是眼淚", "男人堅強不會哭！", "那是我的汗水 ", "濕濕鹹鹹的原來是心痛的滋味"})),
    BANANA17(17, "囂搞北鼻說你好", R.drawable.banana_style_img17, "banana_style_img17.zip", CollectionsKt.listOf(new String[]{"你是我的天使", "有一天你飛進我的世界", "讓囂搞的人生充滿歡樂", "謝謝你陪伴我", "囂搞覺得幸福～"})),
    BANANA18(18, "囂搞拼命", R.drawable.banana_style_img18, "banana_style_img18.zip", CollectionsKt.listOf(new String[]{"嘿咻！這次一定能成功", "我一定要成為萬眾矚目的新星", "我們一起加油嗎？", "我知道你很有潛力", "跟著囂搞動ㄘ動！"})),
    BANANA19(19, "囂搞嚇傻", R.drawable.banana_style_img19, "banana_style_img19.zip", CollectionsKt.listOf(new String[]{"哇咧 你怎麼突然出現", "給我嚇了一大跳呢！", "喝點可樂收驚收驚", "我的傷痛如何撫平", "快點安慰我！"})),
    BANANA20(20, "囂搞有個idea", R.drawable.banana_style_img20, "banana_style_img20.zip", CollectionsKt.listOf(new String[]{"我有個不錯的想法", "想知道是什麼嗎？", "把我餵飽了 我給你一個kiss", "什麼 你是在嫌棄我嗎？", "怎麼說也是你賺到了吧！"}));

    /**
     * Starts at 1, so BANANA10 has index 10 but ordinal 9; using one in place of the other shifts
     * a lookup by one style.
     */
    public final int index;
    /**
     * A phrase position ranges from 0 to 4 for every constant; for example, BANANA05's last phrase
     * is at position 4.
     */
    public final List<String> phrases;
    /**
     * An R.drawable id from the generated resource class; such ids can change between builds,
     * unlike the constant name that ZenleRexModel parcels.
     */
    public final int iconResId;
    public final String title;
    /**
     * Holds only a file name with no directory, so whoever opens the file supplies its location.
     */
    public final String zipFileName;

    /**
     * The parameter order differs from the field order: title comes before iconResId and phrases
     * come last, matching how each constant passes its arguments.
     */
    ZenleRex(int index, String title, int iconResId, String zipFileName, List<String> phrases) {
        this.index = index;
        this.title = title;
        this.iconResId = iconResId;
        this.zipFileName = zipFileName;
        this.phrases = phrases;
    }
}
