/*
 * Reads the game's own source files with regular expressions to learn which atlas suffixes, font
 * sizes, region names and music paths the loading code names, then checks each against the files
 * under src/main/assets without a GPU. topilganlar supplies the names, asset fails on a missing
 * file and returns its handle, and the single test parses atlases and fonts through libGDX's data
 * classes, which read only text descriptions.
 */
package uz.sherkulov.unun;

import static org.junit.Assert.*;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Every file that UnUnGame.create -> Assets.load opens is there and parses (no GPU needed). */
public class AssetsTest {

    /**
     * A relative path, resolved against the working directory, so the test has to run from the
     * module root.
     */
    private static final String KOD = "src/main/java/uz/sherkulov/unun/";

    private static List<String> topilganlar(String fayl, String qolip) throws Exception {
        // Applies the pattern to the whole UTF-8 source and keeps capture group 1 of every match,
        // in source order; a missing file makes readAllBytes throw.
        Matcher m = Pattern.compile(qolip).matcher(new String(Files.readAllBytes(Paths.get(KOD + fayl)), "UTF-8"));
        List<String> hammasi = new ArrayList<String>();
        while (m.find()) hammasi.add(m.group(1));
        return hammasi;
    }

    private static FileHandle asset(String yul) {
        FileHandle f = new FileHandle(new File("src/main/assets/" + yul));
        // Fails with the path named, instead of letting a parser throw later on a missing file.
        assertTrue("missing " + yul, f.exists());
        return f;
    }

    @Test
    public void hammaAtlasShriftVaOvozBor() throws Exception {
        // Both patterns match the same calls: a call like Assets.load("_2", 48) gives "_2" here
        // and "48" on the next line.
        List<String> dpilar = topilganlar("UnUnGame.java", "Assets\\.load\\(\"(_\\d+)\"");
        List<String> hajmlar = topilganlar("UnUnGame.java", "Assets\\.load\\(\"_\\d+\", (\\d+)\\)");
        List<String> regionlar = topilganlar("Assets.java", "findRegion\\(\"(\\w+)\"\\)");
        // Fixed counts guard the patterns: if the source stops matching, the lists shrink and the
        // test fails here instead of checking nothing.
        assertEquals(5, dpilar.size());
        assertEquals(5, hajmlar.size());
        assertEquals(30, regionlar.size());

        for (String dpi : dpilar) {
            FileHandle fayl = asset("images/Textures" + dpi + ".atlas");
            // Only parses the .atlas text, resolving page images against the atlas folder; no
            // texture is uploaded.
            TextureAtlas.TextureAtlasData atlas = new TextureAtlas.TextureAtlasData(fayl, fayl.parent(), false);
            for (TextureAtlas.TextureAtlasData.Page page : atlas.getPages())
                assertTrue(page.textureFile.path(), page.textureFile.exists());
            Set<String> bor = new HashSet<String>();
            for (TextureAtlas.TextureAtlasData.Region r : atlas.getRegions()) bor.add(r.name);
            // Every atlas must hold every region name that Assets looks up.
            for (String nom : regionlar) assertTrue(fayl.name() + " lacks " + nom, bor.contains(nom));
        }
        for (String hajm : hajmlar) {
            BitmapFont.BitmapFontData shrift = new BitmapFont.BitmapFontData(asset("fonts/Game_" + hajm + ".fnt"), false);
            for (String rasm : shrift.getImagePaths()) assertTrue(rasm, new File(rasm).exists());
            // A font that parses but lacks space or any digit fails here.
            for (char c : " 0123456789".toCharArray()) assertNotNull("glyph " + c, shrift.getGlyph(c));
        }
        // asset alone fails on each missing music file.
        for (String ovoz : topilganlar("Assets.java", "internal\\(\"(musics/[^\"]+)\"\\)")) asset(ovoz);
    }
}
