// Paging: image pages and showcase pages as the repository reads them, and how ShowcaseFeed gathers the showcase.
package app.data.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static support.StubServer.call;

import app.api.AppRepository;
import app.util.ViewUtils;
import app.data.model.ShowcaseFeed;
import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import runner.Backend;
import support.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ImagePageTest {
    private AppRepository repo;

    @Before
    public void app() {
        // Uses the repository of the application Robolectric creates; each test resets Backend or
        // opens a StubServer before it calls.
        repo = ViewUtils.getApp(RuntimeEnvironment.getApplication()).getRepository();
    }

    private ImagePage images(int page) throws Exception {
        // Empty category and keyword with a fixed page size of 20; call runs the suspending
        // repository method and returns what it delivers.
        return call((s, c) -> repo.fetchImagePage("", "", page, 20, c));
    }

    private static String counts(ImagePage p) {
        // Renders a page as "count/total page N size M", e.g. "20/25 page 1 size 20", so that one
        // assertion covers four fields.
        return p.images.size() + "/" + p.total + " page " + p.page + " size " + p.pageSize;
    }

    @Test
    public void imagePages() throws Exception {
        Backend.restart();
        // The 25 seeded images split as 20, then 5, then 0 past the end, while the total stays 25
        // on every page.
        assertEquals("20/25 page 1 size 20", counts(images(1)));
        assertEquals("5/25 page 2 size 20", counts(images(2)));
        assertEquals("0/25 page 3 size 20", counts(images(3)));
        try (StubServer stub = new StubServer()) {
            // Without total/page/pageSize the page echoes the request and the total is 0.
            stub.ok("/api/images", "{\"images\":[{\"_id\":\"i1\",\"code\":\"A1\",\"categoryId\":7,\"thumbUrl\":\"t.png\"}]}");
            ImagePage page = images(3);
            assertEquals("1/0 page 3 size 20", counts(page));
            GalleryImage image = (GalleryImage) page.images.get(0);
            // The payload has only thumbUrl, yet originalUrl reads t.png; the numeric categoryId 7
            // reads back as 7.
            assertEquals("i1 7 t.png", image.id + " " + image.categoryId + " " + image.originalUrl);
        }
    }

    @Test
    public void showcaseFeedGathersEachItemOnce() throws Exception {
        Backend.restart();
        ShowcaseFeed feed = new ShowcaseFeed();
        feed.append(call((s, c) -> repo.loadShowcase(feed.page, c)));
        // The first page gives 18 items, reports more to come, and advances the feed to page 2.
        assertEquals("18 true 2", feed.items.size() + " " + feed.hasMore + " " + feed.page);
        ShowcasePage last = call((s, c) -> repo.loadShowcase(feed.page, c));
        // The last page brings the feed to 20 items, clears hasMore and moves the page to 3.
        feed.append(last);
        assertEquals("20 false 3", feed.items.size() + " " + feed.hasMore + " " + feed.page);
        // Appending the same page a second time must not grow the list; this is the "each item
        // once" rule.
        feed.append(last);
        assertEquals(20, feed.items.size());
        // checkShowcase returns a page of its own: 3 items, with more available.
        ShowcasePage featured = call((s, c) -> repo.checkShowcase(c));
        assertEquals("3 true", featured.items.size() + " " + featured.hasMore);
        try (StubServer stub = new StubServer()) {
            // Of five entries only a and c survive: the blank id, the numeric imageUrl and the
            // bare string "x" are dropped, while both id and _id count as the identifier.
            stub.ok("/api/custom-showcase", "{\"list\":[{\"id\":\"a\",\"imageUrl\":\"u\"},{\"id\":\" \",\"imageUrl\":\"u\"},"
                + "{\"_id\":\"b\",\"imageUrl\":5},\"x\",{\"_id\":\"c\",\"imageUrl\":\"v\"}],\"hasMore\":false}");
            ShowcasePage page = call((s, c) -> repo.loadShowcase(null, c));
            assertEquals("a c", page.items.get(0).id + " " + page.items.get(1).id);
            assertEquals(2, page.items.size());
            stub.ok("/api/custom-showcase", "{\"list\":[]}");
            // For page 1 the payload {"list":[]} makes loadShowcase fail with JSONException
            // instead of returning a page.
            assertThrows(JSONException.class, () -> call((s, c) -> repo.loadShowcase(1, c)));
        }
    }
}
