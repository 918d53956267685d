package id.co.obrolia.page.shop.promo_code.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

import id.co.obrolia.data.remote.response.promo.PromoCodeResponse;

public class PromoCodeModelTest {

    @Test
    public void eachPromoCodeBecomesADataRow() {
        List<PromoCodeResponse.PromoCode> codes = new Gson().fromJson(
                "[{\"promotionCode\":\"HEMAT10\"},{\"promotionCode\":\"GRATIS\"}]",
                new TypeToken<List<PromoCodeResponse.PromoCode>>() {}.getType());

        List<PromoCodeModel> rows = PromoCodeModel.Companion.toModelList(codes);

        assertEquals(2, rows.size());
        assertEquals(PromoCodeModel.Companion.getITEM_VIEW_TYPE_DATA(), rows.get(0).getItemViewType());
        assertEquals("HEMAT10", rows.get(0).getPromoCode().getPromotionCode());
        assertEquals("GRATIS", rows.get(1).getPromoCode().getPromotionCode());
    }

    @Test
    public void noListGivesOneEmptyRowButAnEmptyListGivesNone() {
        List<PromoCodeModel> rows = PromoCodeModel.Companion.toModelList(null);
        assertEquals(1, rows.size());
        assertEquals(PromoCodeModel.Companion.getITEM_VIEW_TYPE_EMPTY(), rows.get(0).getItemViewType());
        assertNull(rows.get(0).getPromoCode());

        assertTrue(PromoCodeModel.Companion.toModelList(Collections.emptyList()).isEmpty());
    }
}
