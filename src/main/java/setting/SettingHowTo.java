/*
 * Shows a five-page tutorial in which each page is an image, a text and an "n/5" counter, paged
 * with the left and right buttons. pageCount holds the current page (1–5), and GoPrev and GoNext
 * step it within that range and pass it to GoPage, which replaces all three views together.
 * onCreate fills the views with page 1 content directly to match the initial pageCount of 1.
 * Because of that, the first page's image, text and counter appear both here and in GoPage's case
 * 1, and the two must be changed together.
 */
package setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import dalvanor.escapegirl.R;

import org.andengine.ui.activity.BaseActivity;

public class SettingHowTo extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_howto);

        // 戻るボタン
        ImageButton ibReturn = (ImageButton)findViewById(R.id.ibReturn);
        ibReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickReturn(v);
            }
        });

        //　左へボタン
        ImageButton ibHidari = (ImageButton)findViewById(R.id.imageButtonHidari2);
        ibHidari.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoPrev();
            }
        });

        //　右へボタン
        ImageButton ibMigi = (ImageButton)findViewById(R.id.imageButtonMigi);
        ibMigi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoNext();
            }
        });

        // 画像
        imageView = (ImageView)findViewById(R.id.imageView);
        imageView.setImageResource(R.drawable.howto01);
        // テキスト
        textView = (TextView)findViewById(R.id.textView);
        textView.setText("左ボタンで左の壁へ、右ボタンで右の壁に遷移ができます。\n\nまた、脱出を休憩したい時には、右上の×ボタンで通話を終了しましょう。");
        // テキスト
        textViewPage = (TextView)findViewById(R.id.textViewPage);
        textViewPage.setText("1/5");
    }

    /**
     * These are kept as fields so that GoPage, called from the button listeners after onCreate,
     * can rewrite the current page.
     */
    ImageView imageView;
    TextView textView;
    TextView textViewPage;

    private void ClickReturn(View v) {
        this.finish();
    }

    /**
     * The page only moves when pageCount is above 1, so tapping left on page 1 leaves both the
     * page and the views unchanged.
     */
    private void GoPrev() {
        if (pageCount > 1) {
            --pageCount;
            GoPage(pageCount);
        }
    }

    /**
     * The upper bound 5 matches the last case in GoPage. For example, from page 4 one tap moves to
     * page 5, and a further tap does nothing.
     */
    private void GoNext() {
        if (pageCount < 5) {
            ++pageCount;
            GoPage(pageCount);
        }
    }

    // ページ（最初は1ページ目を表示）
    private int pageCount = 1;

    /**
     * Sets the image, counter and text for the given page index, while an index outside 1–5
     * matches no case and leaves the views as they were.
     */
    private void GoPage(int indexPage) {
        switch (indexPage) {
            case 1:
                imageView.setImageResource(R.drawable.howto01);
                textViewPage.setText("1/5");
                textView.setText("左ボタンで左の壁へ、右ボタンで右の壁に遷移ができます。\n\nまた、脱出を休憩したい時には、右上の×ボタンで通話を終了しましょう。");
                break;
            case 2:
                imageView.setImageResource(R.drawable.howto02);
                textViewPage.setText("2/5");
                textView.setText("気になる箇所をタップしてみましょう。\n引き出しを引いたり、アイテムを手に入れることができます。");
                break;
            case 3:
                imageView.setImageResource(R.drawable.howto03);
                textViewPage.setText("3/5");
                textView.setText("手に入れたアイテムは、下に一覧が表示されます。\nアイテムをタップすると、真ん中にアイテムが拡大して表示されます。さらにアイテムを調べてみたい場合は、大きく表示されたアイテムをタップしてみましょう。何かアイテムに変化が起こるかもしれません。");
                break;
            case 4:
                imageView.setImageResource(R.drawable.howto04);
                textViewPage.setText("4/5");
                textView.setText("アイテムは、どこかに使うことができるものがあります。怪しいと思う場所に、ドラッグしてみましょう。");
                break;
            case 5:
                imageView.setImageResource(R.drawable.howto05);
                textViewPage.setText("5/5");
                textView.setText("アイテムは、他のアイテムにも使うことができます。その場合は、対象のアイテムをまずタップして大きく表示してから、表示されたアイテムに対し、使いたいアイテムをドラッグしてみましょう。");
                break;
        }
    }
}
