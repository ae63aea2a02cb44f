#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources).
# 1. unpacks every AAR listed by maven-dependency-plugin:build-classpath,
# 2. puts their classes.jar (+ libs/*.jar) into target/classes (main AARs) or target/test-classes (test-only AARs),
# 3. links app + AAR resources with aapt v1 against framework-res.apk (API 29) into target/resources.ap_,
#    generating R.java for the app package and for every AAR package (--extra-packages).
set -euo pipefail
BASEDIR=$1; TARGET=$2; FRAMEWORK=$3; JETIFY=" ${4:-} "
command -v aapt >/dev/null || { echo "aapt not found: run tools/setup.sh (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install android-framework-res" >&2; exit 1; }

AARDIR=$TARGET/aars; GEN=$TARGET/generated-sources/aapt
mkdir -p "$AARDIR" "$GEN" "$TARGET/classes" "$TARGET/test-classes"

split() { tr ':' '\n' < "$1" | sed '/^$/d'; }
mapfile -t MAIN < <(split "$TARGET/aars-main.txt")
mapfile -t ALL  < <(split "$TARGET/aars-test.txt")

# aapt v1 does not understand some aapt2-era resource syntax found in newer AARs: rewrite it.
fixres() {
  local f
  [ -d "$1/res" ] || return 0
  find "$1/res" -path '*/values*' -name '*.xml' -print0 | while IFS= read -r -d '' f; do
    perl -0pi -e '
      s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;             # <id name=x/>   -> <item type="id">
      s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
      s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g;   # no format on android: attrs
      s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g;
    ' "$f"
  done
  # aapt v1 cannot resolve a forward reference "@id/x" to an "@+id/x" declared later in the same file:
  # declare every @+id of the AAR up front as a values resource.
  perl -e '
    my ($res) = @ARGV; my (%plus, %have);
    for my $f (glob("$res/*/*.xml")) {
      open my $h, "<", $f or next; local $/; my $t = <$h>;
      if ($f =~ m{/values[^/]*/}) { $have{$1}=1 while $t =~ /<item[^>]*type="id"[^>]*name="([^"]+)"/g;
                                     $have{$1}=1 while $t =~ /<item[^>]*name="([^"]+)"[^>]*type="id"/g; }
      else { $plus{$1}=1 while $t =~ /\@\+id\/([A-Za-z0-9_.]+)/g; }
    }
    my @ids = grep { !$have{$_} } sort keys %plus; exit 0 unless @ids;
    mkdir "$res/values"; open my $o, ">", "$res/values/zz_aapt1_ids.xml" or die;
    print $o "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n";
    print $o "  <item type=\"id\" name=\"$_\"/>\n" for @ids;
    print $o "</resources>\n";
  ' "$1/res"
}

unpack() { # $1 = aar path, $2 = classes destination; echoes unpacked dir
  local aar=$1 dest=$2 name dir
  name=$(basename "$aar" .aar); dir=$AARDIR/$name
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    fixres "$dir"; touch "$dir/.done"
  fi
  local artifact=${name%-*}
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$j" ] || continue
    if [[ "$JETIFY" == *" $artifact "* ]]; then  # support library -> androidx bytecode rewrite
      java -cp "$(cat "$TARGET/asm-classpath.txt")" "$BASEDIR/tools/Jetify.java" "$j" "$dest" >&2
    else
      unzip -q -o "$j" -d "$dest" -x 'META-INF/*' 'module-info.class' 2>/dev/null || true
    fi
  done
  echo "$dir"
}

RES_ARGS=(); PKGS=()
for aar in "${MAIN[@]}"; do
  dir=$(unpack "$aar" "$TARGET/classes")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then RES_ARGS+=(-S "$dir/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PKGS+=("$pkg")
done
for aar in "${ALL[@]}"; do
  printf '%s\n' "${MAIN[@]}" | grep -qxF "$aar" && continue
  unpack "$aar" "$TARGET/test-classes" >/dev/null
done

EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  -S "$BASEDIR/src/main/res" "${RES_ARGS[@]}" -A "$BASEDIR/src/main/assets" \
  -I "$FRAMEWORK" \
  ${EXTRA:+--extra-packages "$EXTRA"} \
  -J "$GEN" -F "$TARGET/resources.ap_"
echo "aapt: linked $(( ${#RES_ARGS[@]} / 2 + 1 )) res dirs, R for the app + ${#PKGS[@]} AAR packages -> $TARGET/resources.ap_"
