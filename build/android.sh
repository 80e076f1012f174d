#!/usr/bin/env bash
# Android resources with Debian's aapt (v1): unpacks the AARs that Maven lists (their classes into
# target/classes, test-only ones into target/test-aar-classes), links the app's and the libraries' res
# against the API 29 framework into target/resources.ap_, and writes the R classes: the app's from
# aapt, and one per library package holding that library's symbols at the app's ids.
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk
GEN=$T/generated-sources/r
mkdir -p $T/aar $T/rtxt $T/classes $T/test-classes/com/android/tools $GEN
rm -f $T/rtxt/*.txt
res=()

unpack() { # $1: the AAR, $2: where its classes go
  local d=$T/aar/$(basename "$1" .aar)
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -qo "$1" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$d/classes" -x 'META-INF/*'; done
    # Built on the support library: its class names become the androidx ones.
    case "$d" in *pagerslidingtabstrip*|*picasso*) java -cp "$(cat $T/asm-cp.txt)" build/Jetify.java "$d/classes";; esac
    [ -d "$d/classes" ] && cp -r "$d/classes/." "$2"
    # aapt v1 reads neither <id name=..> nor format= on android: attrs in styleables, nor forward @id refs.
    [ -d "$d/res" ] && find "$d/res" -name '*.xml' -print0 | xargs -0 -r perl -pi -e '
      s#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;
      s#(<attr name="android:[^"]+")\s+format="[^"]*"#$1#g;
      s#<attr format="[^"]*" (name="android:[^"]+")#<attr $1#g;
      s#"\@id/#"\@+id/#g if $ARGV =~ m#/layout#;'
  fi
  [ -d "$d/res" ] && res+=(-S "$d/res")
  local pkg; pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -s "$d/R.txt" ] && [ "$pkg" != com.garlelio.series ] && cat "$d/R.txt" >> "$T/rtxt/$pkg.txt"
  return 0
}

compile=$(tr ':' '\n' < $T/aars-compile.txt)
for a in $compile; do unpack "$a" $T/classes; done
for a in $(tr ':' '\n' < $T/aars-test.txt); do
  grep -qxF "$a" <<< "$compile" || unpack "$a" $T/test-aar-classes
done

assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I $FW -F $T/resources.ap_ -m -J $GEN --output-text-symbols $T

for f in $T/rtxt/*.txt; do
  pkg=$(basename "$f" .txt)
  mkdir -p "$GEN/${pkg//.//}"
  sort -u "$f" | awk -v pkg="$pkg" '
    FNR == NR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; next }
    (($2 " " $3) in val) {
      if (!($2 in body)) order[++n] = $2
      body[$2] = body[$2] "    public static " $1 " " $3 " = " val[$2 " " $3] ";\n" }
    END { print "package " pkg ";\npublic final class R {"
          for (i = 1; i <= n; i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]]
          print "}" }' $T/R.txt - > "$GEN/${pkg//.//}/R.java"
done

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.garlelio.series
PROPS
