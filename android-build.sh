#!/bin/bash
# Run by exec-maven-plugin in generate-sources. Turns the AARs that maven-dependency-plugin
# copied to $T/aars/<scope>/ into something javac, kotlinc, surefire and Robolectric can use:
#   - classes.jar (+ libs/*.jar) of each AAR unpacked into $T/classes (test AARs: $T/test-classes)
#   - library res/ made readable for aapt v1, then linked with the app's res/ into
#     $T/app-resources.ap_ (the resources apk Robolectric loads)
#   - R.java for the app package and, for each library package, an R whose nested classes
#     extend the app's (one set of ids, like a real app build)
# Needs: apt-get install -y aapt android-framework-res unzip
set -euo pipefail
T=$1      # target directory
SRC=$2    # src/main (AndroidManifest.xml, res/)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk   # API 29

for need in aapt unzip "$FRAMEWORK"; do
  command -v "$need" >/dev/null || [ -e "$need" ] ||
    { echo "missing $need: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
done

rm -rf "$T/aar" "$T/generated-sources/r" "$T/aapt"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/aapt"

# --- 1. unpack AARs; classes go where the compilers and surefire already look -------------
# (maven-dependency-plugin copied them by resolved scope: aars/compile, aars/runtime, aars/test)
for aar in "$T"/aars/*/*.aar; do
  scope=$(basename "$(dirname "$aar")")
  d="$T/aar/$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$d"
  dest="$T/classes"; [ "$scope" = test ] && dest="$T/test-classes"
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -e "$jar" ]; then unzip -q -o "$jar" -d "$dest"; fi
  done
  if [ "$scope" = test ]; then rm -rf "$d"; fi   # test-only AARs: classes only, no res linked
done

# --- 2. make the libraries' res/ (written for aapt2) acceptable to aapt v1 ----------------
for d in "$T"/aar/*; do
  res="$d/res"; [ -d "$res" ] || continue
  # configurations for API > 29 need attributes/colors the API 29 framework-res lacks
  find "$res" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended \
       -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?' -exec rm -rf {} +
  # <macro> (aapt2 only): inline its value wherever @macro/name is used
  macros=$(grep -h -o '<macro name="[^"]*">[^<]*</macro>' "$res"/values/*.xml 2>/dev/null \
           | sed -E 's#<macro name="([^"]*)">([^<]*)</macro>#s|@macro/\1(["<])|\2\\1|g;#' || true)
  find "$res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<macro name="[^"]*">[^<]*</macro>##g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]*)">(-?[0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
    -e 's#"@id/#"@+id/#g' \
    ${macros:+-e "$macros"}
done

# --- 3. android:lStar (API 31) is named in androidx.core's values/ ------------------------
# Give aapt its real public id (android.R.attr.lStar = 0x01010647) in a second framework
# include, so R.styleable.ColorStateListItem_android_lStar exists as androidx.core's code expects.
mkdir -p "$T/aapt/android-extra/res/values"
echo '<manifest package="android"/>' > "$T/aapt/android-extra/AndroidManifest.xml"
cat > "$T/aapt/android-extra/res/values/values.xml" <<'EOF'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x01010647"/>
</resources>
EOF
aapt package -f -x -M "$T/aapt/android-extra/AndroidManifest.xml" -S "$T/aapt/android-extra/res" \
     -F "$T/aapt/android-extra.apk"

# --- 4. link: app res first (it wins), then Material, AppCompat, the rest ------------------
libres=()
for d in "$T"/aar/material-* "$T"/aar/appcompat-[0-9]* "$T"/aar/*; do
  [ -d "$d/res" ] || continue
  case " ${libres[*]-} " in *" $d/res "*) continue;; esac
  libres+=("$d/res")
done
sargs=(); for r in "${libres[@]}"; do sargs+=(-S "$r"); done
aapt package -f -m --auto-add-overlay \
     -M "$SRC/AndroidManifest.xml" -S "$SRC/res" "${sargs[@]}" --custom-package com.braridex.app \
     -I "$FRAMEWORK" -I "$T/aapt/android-extra.apk" \
     -J "$T/generated-sources/r" --output-text-symbols "$T/aapt" \
     -F "$T/app-resources.ap_" 2> >(grep -v '^ResourceType W' >&2)

# --- 5. R classes ---------------------------------------------------------------------------
app_r=$(find "$T/generated-sources/r" -name R.java)
app_pkg=$(sed -n 's/^package \(.*\);/\1/p' "$app_r")
# let library R classes extend the app's nested classes (fields are inherited; getstatic
# on androidx.core.R$attr resolves to com.example.app.R$attr)
sed -i 's/public static final class /public static class /' "$app_r"
types=$(sed -n 's/^    public static class \([a-z]*\) {/\1/p' "$app_r")
for d in "$T"/aar/*; do
  [ -s "$d/R.txt" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && [ "$pkg" != "$app_pkg" ] || continue
  out="$T/generated-sources/r/${pkg//.//}/R.java"
  [ -e "$out" ] && continue
  mkdir -p "$(dirname "$out")"
  { echo "package $pkg;"; echo "public final class R {"; echo "  private R() {}"
    for t in $types; do echo "  public static final class $t extends $app_pkg.R.$t { private $t() {} }"; done
    echo "}"; } > "$out"
done
echo "android-build: $(ls -d "$T"/aar/* | wc -l) AARs, $(find "$T/generated-sources/r" -name R.java | wc -l) R classes, $(du -h "$T/app-resources.ap_" | cut -f1) resource apk"
