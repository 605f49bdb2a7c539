// Stand-in for the customer-service chat SDK behind AppRuntimeWorker.startXnChat: records the last settingid and goods, toasts the settingid.
package stubs.chat;

import android.app.Activity;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializeConfig;

public class ChatStandIn {

    public static String lastSettingid;
    public static Object lastGoods;
    /** the goods' fields as JSON, e.g. {"settingid":..,"goodsTitle":..,"goods_URL":..,"goodsPrice":..} */
    public static String lastGoodsJson;

    public static void startChat(Activity activity, String settingid, Object goods) {
        lastSettingid = settingid;
        lastGoods = goods;
        lastGoodsJson = JSON.toJSONString(goods, new SerializeConfig(true));
        Toast.makeText(activity, "客服 " + settingid, Toast.LENGTH_SHORT).show();
    }
}
