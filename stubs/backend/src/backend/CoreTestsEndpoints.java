// Part of the backend stand-in for the app's REST server (not the real server): the see-all pages
// of a studio's category that the other endpoint files do not answer.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class CoreTestsEndpoints {

    private CoreTestsEndpoints() {
    }

    static void register(BackendServer s, Store st) {

        // GudShoServices.getGenreTabCurrentItemApi(item_id, page) (HomeViewAllPageFragment): the
        // titles of one studio's category (its id, Store.studioCategoryId), the studio's titles
        // alone, ten a page, in the home/all shape: cards under data and category.data, with total
        // and totalPages.
        s.route("GET", "mediaview/api/v1/studio-categories/all/{itemId}", r -> {
            JsonObject category = null;
            String studioId = null;
            for (JsonObject c : st.categories()) {
                for (JsonObject studio : st.studios()) {
                    if (!r.param("itemId").equals(Store.studioCategoryId(Store.str(studio, "_id"), Store.str(c, "_id")))) continue;
                    category = c;
                    studioId = Store.str(studio, "_id");
                }
            }
            if (category == null) return Reply.notFound("Category not found");
            List<JsonObject> items = new ArrayList<>();
            for (String slug : st.titleSlugs()) {
                JsonObject card = st.card(slug);
                if (card == null || !studioId.equals(Store.str(card, "studio_id")) || !hasGenre(card, Store.str(category, "slug"))) continue;
                if (r.user != null) {
                    card.addProperty("is_watch_later", st.watchLater(r.user.id).contains(slug) ? 1 : 0);
                }
                items.add(card);
            }
            JsonObject res = CoreEndpoints.page(items, r.qInt("page", 1), 10);
            JsonObject page = new JsonObject();
            page.add("data", res.get("data").deepCopy());
            res.add("category", page);
            res.addProperty("title", Store.str(category, "title"));
            return Reply.ok(res);
        });
    }

    private static boolean hasGenre(JsonObject card, String slug) {
        for (JsonElement g : card.getAsJsonArray("genre")) {
            if (slug.equals(Store.str(g.getAsJsonObject(), "slug"))) return true;
        }
        return false;
    }
}
