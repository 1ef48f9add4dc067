#!/usr/bin/env bash
# Prepares Android libraries and resources for a plain-Maven (no SDK, no Gradle) build.
# Called by exec-maven-plugin in generate-sources, from the project base directory.
#
#   android-res.sh <android-all.jar> <app package> [<build dir>]
#
# Inputs (made by maven-dependency-plugin:copy-dependencies):
#   target/aars/main/*.aar   compile+runtime scope AARs
#   target/aars/test/*.aar   all AARs incl. test scope
# Outputs:
#   target/classes/...       classes.jar (+ libs/*.jar) of main AARs, R classes of app + every library package
#   target/test-classes/...  classes.jar of test-only AARs, com/android/tools/test_config.properties
#   target/android/resources.ap_   compiled resources for Robolectric (binary resources mode)
set -euo pipefail
shopt -s nullglob
# RES_FIXUP=0 / FRAMEWORK_EXTRA=0 switch off the two aapt-v1 workarounds (to see what breaks without them)
HERE=$(cd "$(dirname "$0")" && pwd)

ANDROID_ALL=$1
APP_PKG=$2
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
T=${3:-target}
OUT=$T/android
MAIN_CLASSES=$T/classes
TEST_CLASSES=$T/test-classes
GEN=$T/generated-sources/r

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

mkdir -p "$OUT/aar" "$MAIN_CLASSES" "$TEST_CLASSES" "$GEN"

# ---------------------------------------------------------------------------
# 1. Unpack every AAR; put its classes on the main or test class path (by unzipping
#    into target/classes or target/test-classes, which kotlinc, javac and surefire all see).
# ---------------------------------------------------------------------------
res_args=()
asset_args=()
rtxt=()
# Unzips a jar into a classes dir; its META-INF/*.kotlin_module files are kept under a name of their own
# (two jars may both carry core.kotlin_module, and kotlinc needs each to find top-level functions).
unzip_jar() {  # $1 = jar, $2 = classes dir, $3 = unique tag
  local m modules
  modules=$(unzip -Z1 "$1" | grep '^META-INF/.*\.kotlin_module$' || true)
  if [ -z "$modules" ]; then unzip -qo "$1" -d "$2"; return; fi
  unzip -qo "$1" -x 'META-INF/*.kotlin_module' -d "$2"
  for m in $modules; do
    mkdir -p "$2/META-INF"; unzip -p "$1" "$m" > "$2/META-INF/$3-$(basename "$m")"
  done
}
unpack() {  # $1 = aar file, $2 = classes dir
  local aar=$1 dest=$2 name dir pkg
  name=$(basename "$aar" .aar)
  dir=$OUT/aar/$name
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -d "$dir/res" ] && [ "${RES_FIXUP:-1}" = 1 ]; then perl "$HERE/res-fixup.pl" "$dir/res"; fi
    touch "$dir/.done"
  fi
  if [ -f "$dir/classes.jar" ]; then unzip_jar "$dir/classes.jar" "$dest" "$name"; fi
  for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip_jar "$j" "$dest" "$name-$(basename "$j" .jar)"; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  if [ -d "$dir/assets" ] && [ -n "$(ls -A "$dir/assets")" ]; then asset_args+=(-A "$dir/assets"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ] && [ -s "$dir/R.txt" ]; then rtxt+=("$pkg=$dir/R.txt"); fi
}
for aar in "$T"/aars/main/*.aar; do unpack "$aar" "$MAIN_CLASSES"; done
for aar in "$T"/aars/test/*.aar; do
  [ -f "$T/aars/main/$(basename "$aar")" ] && continue
  unpack "$aar" "$TEST_CLASSES"
done

# ---------------------------------------------------------------------------
# 2. framework-extra.apk: Debian's framework-res.apk is API 29, but current AndroidX/Material
#    resources reference API 31+ framework resources (android:attr/lStar, @android:color/system_*).
#    Build a tiny 'android' package (id 0x01) holding every attr/color/dimen/... of android-all's
#    android.R that API 29 lacks, with the real public ids, and pass it to aapt as a second -I.
#    (Only used at build time; at run time Robolectric uses the real SDK 35 framework.)
# ---------------------------------------------------------------------------
if [ ! -f "$OUT/framework-extra.apk" ] || [ "$ANDROID_ALL" -nt "$OUT/framework-extra.apk" ]; then
  X=$OUT/framework-extra
  rm -rf "$X"; mkdir -p "$X/res/values"
  "$AAPT" dump resources "$FRAMEWORK_RES" 2>/dev/null \
    | sed -n 's/.*spec resource 0x[0-9a-f]* android:\([a-z]*\/[A-Za-z0-9_.]*\):.*/\1/p' | sort -u > "$X/known.txt"
  javap -cp "$ANDROID_ALL" -constants 'android.R$attr' 'android.R$color' 'android.R$dimen' \
      'android.R$integer' 'android.R$bool' 'android.R$string' 'android.R$id' > "$X/R.txt"
  awk -v known="$X/known.txt" -v pub="$X/res/values/public.xml" -v val="$X/res/values/values.xml" '
    BEGIN { while ((getline l < known) > 0) have[l] = 1
            print "<resources>" > pub; print "<resources>" > val }
    /public final class android\.R\$/ { t = $0; sub(/.*android\.R\$/, "", t); sub(/ .*/, "", t); next }
    /public static final int [A-Za-z0-9_]+ = -?[0-9]+;/ {
      n = $5; v = $7; sub(/;/, "", v)
      if ((t "/" n) in have) next
      printf "<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", t, n, v > pub
      if (t == "attr")         printf "<attr name=\"%s\"%s/>\n", n, (n == "lStar" ? " format=\"float\"" : "") > val
      else if (t == "color")   printf "<color name=\"%s\">#ff808080</color>\n", n > val
      else if (t == "dimen")   printf "<dimen name=\"%s\">0dp</dimen>\n", n > val
      else if (t == "integer") printf "<integer name=\"%s\">0</integer>\n", n > val
      else if (t == "bool")    printf "<bool name=\"%s\">false</bool>\n", n > val
      else if (t == "string")  printf "<string name=\"%s\">%s</string>\n", n, n > val
      else if (t == "id")      printf "<item type=\"id\" name=\"%s\"/>\n", n > val
    }
    END { print "</resources>" > pub; print "</resources>" > val }' "$X/R.txt"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$X/AndroidManifest.xml"
  "$AAPT" package -f -x -M "$X/AndroidManifest.xml" -S "$X/res" -F "$OUT/framework-extra.apk"
fi

# ---------------------------------------------------------------------------
# 3. aapt: app res first (wins), then every library res as auto-added overlays.
#    Assets: src/main/assets and every AAR's assets/. Writes the resources apk and the app's R.txt
#    (aapt writes R.txt only together with -J; that R.java is not used). R.java files are made by
#    gen-r.pl: app package = all symbols; each library package = only its own R.txt symbols, same ids.
# ---------------------------------------------------------------------------
rm -rf "$GEN" "$OUT/aapt-java"; mkdir -p "$GEN" "$OUT/aapt-java"
# the app's own res/ gets the same aapt2 -> aapt v1 rewrites, on a copy
rm -rf "$OUT/app-res"; cp -r src/main/res "$OUT/app-res"
if [ "${RES_FIXUP:-1}" = 1 ]; then perl "$HERE/res-fixup.pl" "$OUT/app-res"; fi
if [ -d src/main/assets ]; then asset_args=(-A src/main/assets "${asset_args[@]}"); fi
extra_I=(-I "$OUT/framework-extra.apk")
if [ "${FRAMEWORK_EXTRA:-1}" = 0 ]; then extra_I=(); fi
set +e
"$AAPT" package -f --auto-add-overlay --no-crunch \
  -M src/main/AndroidManifest.xml \
  -S "$OUT/app-res" "${res_args[@]}" "${asset_args[@]}" \
  -I "$FRAMEWORK_RES" "${extra_I[@]}" \
  -m -J "$OUT/aapt-java" --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_" > "$OUT/aapt.log" 2>&1
rc=$?
set -e
# aapt v1 warns a lot about the split 'android' package; show only real problems
grep -v -E '^ResourceType W |^warning: Package not found for resource|has no default translation' "$OUT/aapt.log" >&2 || true
[ $rc -eq 0 ] || { echo "aapt failed ($rc), see $OUT/aapt.log" >&2; exit $rc; }

# The ids are constants compiled into the app's classes: when they change, those classes are removed so
# that the compilers build them again (an incremental build would otherwise keep the old ids).
if [ -f "$OUT/R.txt.last" ] && ! cmp -s "$OUT/R.txt" "$OUT/R.txt.last"; then rm -rf "$MAIN_CLASSES/app" "$TEST_CLASSES/app"; fi
cp "$OUT/R.txt" "$OUT/R.txt.last"
perl "$HERE/gen-r.pl" "$OUT/R.txt" "$APP_PKG" "$GEN" "${rtxt[@]}"
# Compile all R classes once here (kotlinc and javac then find them in target/classes).
find "$GEN" -name R.java > "$OUT/r-files.txt"
javac -nowarn -encoding UTF-8 -d "$MAIN_CLASSES" @"$OUT/r-files.txt" || { echo "javac of R classes failed" >&2; exit 1; }

# ---------------------------------------------------------------------------
# 4. Robolectric's build-system API (read by org.robolectric.internal.DefaultManifestFactory)
# ---------------------------------------------------------------------------
mkdir -p "$TEST_CLASSES/com/android/tools"
{
  echo "android_merged_manifest=$PWD/src/main/AndroidManifest.xml"
  echo "android_resource_apk=$(cd "$OUT" && pwd)/resources.ap_"
  echo "android_custom_package=$APP_PKG"
} > "$TEST_CLASSES/com/android/tools/test_config.properties"
