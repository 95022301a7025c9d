#!/usr/bin/env bash
# Android resource step of the Maven build (run by exec-maven-plugin in generate-sources,
# after maven-dependency-plugin:copy-dependencies has copied every AAR to target/aars/{main,test}/).
#
#  0. unzips each AAR next to itself (target/aars/main/<groupId>.<artifactId>-<version>/)
#  1. puts each AAR's classes.jar (and libs/*.jar) where javac and surefire see them:
#       main AARs -> target/classes            (the compile and test class paths start with it)
#       test AARs -> target/aar-test-classes   (surefire additionalClasspathElements)
#  2. compiles src/main/res plus every AAR's res/ with aapt v1 into target/aapt/resources.ap_,
#     generating R.java (non-final ids, all resources) for the package of every AAR that has res/
#     or whose classes read their own R (--extra-packages);
#     the app's own generated R.java is NOT compiled: src/main/java holds the hand-written one,
#     and this script fails if a hand-written id differs from the id aapt assigned.
#  3. writes com/android/tools/test_config.properties for Robolectric into target/test-classes.
set -euo pipefail

BASEDIR=${BASEDIR:?BASEDIR not set}
TARGET=${TARGET:-$BASEDIR/target}
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
APP_ASSETS=$BASEDIR/src/main/assets
HAND_R_ROOT=$BASEDIR/src/main/java

die() { echo "android-resources.sh: $*" >&2; exit 1; }
command -v "$AAPT" >/dev/null 2>&1 || die "'$AAPT' not found; install it with: apt-get install -y aapt android-framework-res"
[ -f "$FRAMEWORK_RES" ] || die "$FRAMEWORK_RES not found; install it with: apt-get install -y aapt android-framework-res"
command -v unzip >/dev/null 2>&1 || die "unzip not found; install it with: apt-get install -y unzip"
[ -f "$MANIFEST" ] || die "no $MANIFEST"

manifest_package() { # first package="..." attribute of an AndroidManifest.xml
  tr '\n' ' ' < "$1" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p'
}

APP_PACKAGE=$(manifest_package "$MANIFEST")
[ -n "$APP_PACKAGE" ] || die "no package attribute in $MANIFEST"

# ---- 0. unzip the AARs copied by maven-dependency-plugin:copy-dependencies ---------------------
for aarfile in "$TARGET"/aars/main/*.aar "$TARGET"/aars/test/*.aar; do
  [ -f "$aarfile" ] || continue
  dir=${aarfile%.aar}
  rm -rf "$dir"
  mkdir -p "$dir"
  unzip -qo "$aarfile" -d "$dir" 'AndroidManifest.xml' 'classes.jar' 'libs/*' 'res/*' 'R.txt' 2>/dev/null || true
  [ -f "$dir/AndroidManifest.xml" ] || die "$aarfile has no AndroidManifest.xml"
done

# aapt2-only syntax in the AARs' values files that aapt v1 rejects, rewritten to the aapt v1 form:
#   <id name="x"/>                           -> <item type="id" name="x"/>   ("Found tag id where item is expected")
#   <attr format="float" name="android:alpha"/> in a declare-styleable -> <attr name="android:alpha"/>
#                                               ('Attribute "android:alpha" has already been defined')
for f in "$TARGET"/aars/main/*/res/values*/*.xml; do
  [ -f "$f" ] || continue
  perl -0pi -e '
    s{<id(\s+name="[^"]+")\s*/>}{<item type="id"$1/>}g;
    s{<id(\s+name="[^"]+")\s*>\s*</id>}{<item type="id"$1/>}g;
    s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g;
    s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g;
  ' "$f"
done

# ---- 1. AAR classes -------------------------------------------------------------------------
unpack_classes() { # $1 = dir holding unpacked AARs, $2 = destination directory
  mkdir -p "$2"
  [ -d "$1" ] || return 0
  local jar
  for jar in "$1"/*/classes.jar "$1"/*/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qo "$jar" -d "$2"     # keeps META-INF/services; a root module-info.class is dropped
    rm -f "$2/module-info.class"
  done
}
unpack_classes "$TARGET/aars/main" "$TARGET/classes"
unpack_classes "$TARGET/aars/test" "$TARGET/aar-test-classes"

# ---- 2. aapt --------------------------------------------------------------------------------
res_args=(-S "$APP_RES")          # first -S wins: the app's resources override the libraries'
extra_packages=()
for aar in "$TARGET"/aars/main/*/; do
  aar=${aar%/}
  pkg=$(manifest_package "$aar/AndroidManifest.xml")
  [ -n "$pkg" ] || die "no package in $aar/AndroidManifest.xml"
  needs_r=no
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    res_args+=(-S "$aar/res")
    needs_r=yes
  fi
  # an AAR without res/ whose code still reads its own R (fields of its dependencies' resources)
  if [ -f "$aar/classes.jar" ] && unzip -p "$aar/classes.jar" | grep -a "${pkg//./\/}/R\\$" > /dev/null; then
    needs_r=yes
  fi
  if [ $needs_r = yes ] && [ "$pkg" != "$APP_PACKAGE" ] && [[ " ${extra_packages[*]-} " != *" $pkg "* ]]; then
    extra_packages+=("$pkg")
  fi
done

GEN=$TARGET/generated-sources/aapt
OUT=$TARGET/aapt
rm -rf "$GEN" "$OUT"
mkdir -p "$GEN" "$OUT/r"

# aapt v1 gives ids no forward references and checks <public> ids before it reads the layouts:
#   'No resource found that matches the given name (at ... with value '@id/x')'   (x made later by @+id/x)
#   'Public symbol id/x declared here is not defined'                             (x only made by @+id/x)
# so declare every id that any layout/XML creates (@+id/x) and every pinned id as a value resource
# (<item type="id"/>) in a generated resource folder placed right after the app's.
public_tags() { cat "$APP_RES"/values*/*.xml 2>/dev/null | tr '\n' ' ' | grep -o '<public [^>]*>' || true; }
IDS_RES=$OUT/ids-res
mkdir -p "$IDS_RES/values"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  {
    public_tags | grep 'type="id"' | sed -n 's/.*name="\([^"]*\)".*/\1/p' || true
    find "$APP_RES" "$TARGET"/aars/main/*/res -name '*.xml' -print0 2>/dev/null \
      | xargs -0 grep -ho '@+id/[A-Za-z0-9_.]*' | sed 's|@+id/||' || true
  } | sort -u | sed 's/.*/    <item type="id" name="&" \/>/'
  echo '</resources>'
} > "$IDS_RES/values/ids.xml"
res_args=(-S "$APP_RES" -S "$IDS_RES" "${res_args[@]:2}")

asset_args=()
[ -d "$APP_ASSETS" ] && asset_args=(-A "$APP_ASSETS")
extra_arg=()
if [ ${#extra_packages[@]} -gt 0 ]; then
  extra_arg=(--extra-packages "$(IFS=:; echo "${extra_packages[*]}")")
fi

# aapt v1 aborts with "First type is not attr!" unless resource type 0x01 is attr or empty. When
# public.xml pins attr elsewhere (0x7f03....), every other type needs a pinned slot too, so that
# 0x01 stays empty: a first aapt pass, with attr moved to 0x01, lists the types of the merged table;
# each type public.xml does not pin gets one of its resources pinned (generated <public>) to the
# next free type slot from 0x02 on.
attr_slot=$(public_tags | grep 'type="attr"' | sed -n 's/.*id="0x7f\(..\).*/\1/p' | head -1)
if [ -n "$attr_slot" ] && [ "$attr_slot" != "01" ]; then
  P1=$OUT/pass1
  mkdir -p "$P1"
  cp -r "$APP_RES" "$P1/res"
  perl -pi -e 's/(<public\b[^>]*type="attr"[^>]*id="0x7f)[0-9a-fA-F]{2}/${1}01/g;
               s/(<public\b[^>]*id="0x7f)[0-9a-fA-F]{2}([^>]*type="attr")/${1}01$2/g' "$P1"/res/values*/*.xml
  "$AAPT" package -f --auto-add-overlay --no-version-vectors -M "$MANIFEST" -I "$FRAMEWORK_RES" \
    -S "$P1/res" "${res_args[@]:2}" -F "$P1/pass1.ap_" || die "aapt (type listing pass) failed"
  "$AAPT" dump resources "$P1/pass1.ap_" \
    | sed -n 's/^ *spec resource 0x[0-9a-f]* [^:]*:\([^/]*\)\/\([^:]*\):.*/\1 \2/p' \
    | awk '!seen[$1]++' > "$P1/types.txt"
  used=" $(public_tags | sed -n 's/.*id="0x7f\(..\).*/\1/p' | sort -u | tr '\n' ' ')"
  pinned=" $(public_tags | sed -n 's/.*type="\([^"]*\)".*/\1/p' | sort -u | tr '\n' ' ')"
  slot=2
  {
    echo '<?xml version="1.0" encoding="utf-8"?>'
    echo '<resources>'
    while read -r type name; do
      [[ "$pinned" == *" $type "* ]] && continue
      while [[ "$used" == *" $(printf %02x $slot) "* ]]; do slot=$((slot + 1)); done
      printf '    <public type="%s" name="%s" id="0x7f%02x0000" />\n' "$type" "$name" "$slot"
      used+="$(printf %02x $slot) "
    done < "$P1/types.txt"
    echo '</resources>'
  } > "$IDS_RES/values/type_pins.xml"
fi

set +e
"$AAPT" package -f -m --auto-add-overlay --non-constant-id --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" "${res_args[@]}" "${asset_args[@]}" \
  -J "$OUT/r" "${extra_arg[@]}" -F "$OUT/resources.ap_" 2> >(tee "$OUT/aapt.err" >&2)
rc=$?
set -e
wait
if [ $rc -ne 0 ]; then
  if grep -q 'First type is not attr' "$OUT/aapt.err"; then
    echo "android-resources.sh: aapt v1 needs resource type 0x01 to be attr or empty; see $IDS_RES/values/type_pins.xml" >&2
  fi
  die "aapt failed ($rc)"
fi

# Library R classes are compiled (target/generated-sources/aapt, added by build-helper);
# the app's generated R stays in target/aapt/r for the id check below.
APP_DIR=${APP_PACKAGE//./\/}
for pkg in "${extra_packages[@]}"; do
  d=${pkg//./\/}
  mkdir -p "$GEN/$d"
  mv "$OUT/r/$d/R.java" "$GEN/$d/R.java"
done
[ -f "$OUT/r/$APP_DIR/R.java" ] || die "aapt wrote no R.java for $APP_PACKAGE"

# Check the hand-written R against aapt's: every int field must carry the id aapt assigned.
r_ids() { # prints type/name=0x7f...... for each 'int' field of an R.java
  awk '/class [a-z]+ *\{/ { for (i = 1; i <= NF; i++) if ($i == "class") t = $(i + 1) }
       / int [A-Za-z0-9_]+ *= *0x/ { line = $0; sub(/.* int /, "", line); gsub(/[ ;]/, "", line);
                                    split(line, kv, "="); print t "/" kv[1] "=" tolower(kv[2]) }' "$1" | sort
}
HAND_R=$HAND_R_ROOT/$APP_DIR/R.java
if [ -f "$HAND_R" ]; then
  r_ids "$OUT/r/$APP_DIR/R.java" > "$OUT/aapt-ids.txt"
  r_ids "$HAND_R" > "$OUT/hand-ids.txt"
  # names that R.java lists but no resource defines yet are not checked; a name aapt numbered
  # differently is an error
  missing=$(comm -23 "$OUT/hand-ids.txt" "$OUT/aapt-ids.txt" \
    | awk -F= 'NR == FNR { have[$1] = 1; next } ($1 in have)' "$OUT/aapt-ids.txt" - || true)
  if [ -n "$missing" ]; then
    echo "android-resources.sh: hand-written $HAND_R has ids that aapt numbered differently:" >&2
    while IFS= read -r l; do
      n=${l%%=*}
      echo "  $l   (aapt: $(grep "^$n=" "$OUT/aapt-ids.txt" | cut -d= -f2 || true))" >&2
    done <<< "$missing"
    die "pin them in src/main/res/values/public.xml"
  fi
fi

# ---- 3. Robolectric's test config ---------------------------------------------------------------
CFG=$TARGET/test-classes/com/android/tools/test_config.properties
mkdir -p "$(dirname "$CFG")"
{
  # Robolectric 4.18.1 (DefaultManifestFactory) reads exactly these three keys; the assets travel
  # inside the resource apk (aapt -A), android_merged_assets/android_merged_resources are not read.
  echo "android_merged_manifest=$MANIFEST"
  echo "android_resource_apk=$OUT/resources.ap_"
  echo "android_custom_package=$APP_PACKAGE"
} > "$CFG"

echo "android-resources.sh: aapt OK, ${#extra_packages[@]} library R classes, config in $CFG"
