#!/usr/bin/env bash
# Build step (run by Maven at generate-sources, from the project root):
#  1. unpacks the AARs that maven-dependency-plugin copied to target/aars: their classes go on
#     the class path (target/classes, or target/test-classes for test-only ones), their res/
#     into throw-away copies that aapt v1 can read;
#  2. compiles src/main/res with the libraries' resources (Debian's aapt) into com.solvofen.R,
#     one small R per library package, and the resource apk Robolectric reads;
#  3. copies the sources that compile (src/main/java less build-excluded.txt) to target/app-src,
#     the tests (src/test/java less build-excluded.txt's "test:" lines) to target/test-src,
#     and the library stand-ins (stubs/*/src, but the backend's) to target/stub-src.
set -euo pipefail
# $1: the build directory (default target); $INCLUDE: a file of excluded paths to compile
# anyway, or ALL
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/aar-res $T/classes $T/test-classes $T/generated-sources/r $T/stub-src

# 1. AARs
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -f "$dir/.unpacked" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    out=$T/classes
    case "$name" in androidx.test*|androidx.test.*) out=$T/test-classes ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$out" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' 'module-info.class' 2>/dev/null || true
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      rm -rf "$T/aar-res/$name"; mkdir -p "$T/aar-res/$name"
      cp -r "$dir/res" "$T/aar-res/$name/res"
      # aapt v1 text fixes, on the copies only
      find "$T/aar-res/$name/res" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r sed -i -E \
        -e 's#<attr name="android:([A-Za-z0-9_]+)" format="[^"]*"#<attr name="android:\1"#g' \
        -e 's#<attr format="[^"]*" name="android:([A-Za-z0-9_]+)"#<attr name="android:\1"#g' \
        -e 's#<id name="([^"]+)"( */>|></id>)#<item type="id" name="\1"/>#g' \
        -e 's#<id name="([^"]+)">[^<]*</id>#<item type="id" name="\1"/>#g' \
        -e 's#<dimen name="([^"]+)">([-0-9.]+%)</dimen>#<item type="dimen" name="\1">\2</item>#g'
      find "$T/aar-res/$name/res" -name '*.xml' -path '*/layout*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
    fi
    touch "$dir/.unpacked"
  fi
done

# 2. resources
EXTRA=$T/android-extra.apk
if [ ! -f $EXTRA ]; then
  # framework names from API 31+ that the libraries use, at their API 35 ids (tools/android-extra)
  aapt package -f -x -M tools/android-extra/AndroidManifest.xml -S tools/android-extra/res -I $FRAMEWORK -F $EXTRA
fi
SARGS=(-S src/main/res)
for d in $T/aar-res/*/res; do SARGS+=(-S "$d"); done
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  "${SARGS[@]}" -I $FRAMEWORK -I $EXTRA -J $T/generated-sources/r -F $T/resources.ap_ >$T/aapt.log 2>&1 \
  || { cat $T/aapt.log; exit 1; }
R=$T/generated-sources/r/com/solvofen/R.java
sed -i -E 's/public static final class ([a-z]+) \{/public static class \1 {/' $R
types=$(grep -oE 'public static class [a-z]+ \{' $R | awk '{print $4}')
pkgs=$(for m in $T/aar/*/AndroidManifest.xml; do grep -oE 'package="[^"]+"' "$m" | head -1 | cut -d'"' -f2; done | sort -u)
for p in $pkgs com.mivavik.otpcustomview; do
  f=$T/generated-sources/r/${p//.//}/R.java
  mkdir -p "$(dirname "$f")"
  { echo "package $p;"; echo "public final class R {";
    for t in $types; do echo "  public static class $t extends com.solvofen.R.$t {}"; done
    echo "}"; } > "$f"
done

# 3. sources
rm -rf $T/app-src; mkdir -p $T/app-src
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##' | sort) > $T/all-sources.txt
grep -vE '^\s*(#|$)' build-excluded.txt | sed 's/[[:space:]]*$//' | grep -vxFf <(cat "${INCLUDE:-/dev/null}") > $T/excluded-patterns.txt || true
# ALL: only what can't compile (the lines above "# not yet compiling") stays out
[ "${INCLUDE:-}" = ALL ] && awk '/^# not yet compiling/{exit} !/^\s*(#|$)/' build-excluded.txt > $T/excluded-patterns.txt
python3 - "$T" <<'EOF'
import fnmatch, os, shutil, sys
t = sys.argv[1]
pats = [l.strip() for l in open(f"{t}/excluded-patterns.txt") if l.strip()]
for f in open(f"{t}/all-sources.txt").read().split():
    if any(fnmatch.fnmatch(f, p) or f.startswith(p.rstrip('/') + '/') for p in pats):
        continue
    dst = f"{t}/app-src/{f}"
    os.makedirs(os.path.dirname(dst), exist_ok=True)
    shutil.copy2(f"src/main/java/{f}", dst)
EOF
# tests: src/test/java less the "test:" lines of build-excluded.txt
rm -rf $T/test-src; mkdir -p $T/test-src
(cd src/test/java && find . -type f | sed 's#^\./##') | while read -r f; do
  grep -qxF "test:$f" $T/excluded-patterns.txt && continue
  mkdir -p "$(dirname "$T/test-src/$f")"; cp "src/test/java/$f" "$T/test-src/$f"
done
rm -rf $T/stub-src; mkdir -p $T/stub-src
for d in stubs/*/src; do
  case "$d" in stubs/backend/*) continue ;; esac
  [ -d "$d" ] && cp -r "$d"/. $T/stub-src/
done

# Robolectric's view of the app
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(cd $T && pwd)/resources.ap_
android_custom_package=com.solvofen
EOF
